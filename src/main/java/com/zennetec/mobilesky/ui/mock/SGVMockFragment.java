/*
 * Inflates the fragment_sgv_mock layout through data binding and hands back its root as the
 * fragment's view. Nothing is bound and no state is kept, so each view creation yields a fresh
 * layout.
 */
package com.zennetec.mobilesky.ui.mock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.FragmentSgvMockBinding;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * The SGV_MOCK static screen (fragment_sgv_mock); its arguments come from the destination screen.
 */
public class SGVMockFragment extends DaggerFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would give the view two parents.
        FragmentSgvMockBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sgv_mock, container, false);
        return binding.getRoot();
    }
}
