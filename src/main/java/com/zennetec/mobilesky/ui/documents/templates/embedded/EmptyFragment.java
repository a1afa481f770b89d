/*
 * Fragment that only shows the fragment_empty layout, as a blank placeholder.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zennetec.requestor.R;

public class EmptyFragment extends Fragment {

    /**
     * The public no-argument constructor lets the framework create the fragment again after a
     * configuration change or process restart.
     */
    public EmptyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }
}
