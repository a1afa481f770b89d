package com.zennetec.mobilesky.ui.applist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.FragmentAppListBinding;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * The APPLICATIONS tab (fragment_app_list).
 */
public class AppsFragment extends DaggerFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAppListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_list, container, false);
        return binding.getRoot();
    }
}
