package com.zennetec.mobilesky.ui.applist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennetec.mobilesky.databinding.FragmentAppListBinding;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * The APPLICATIONS tab (fragment_app_list): the user's applications, one row each; a row opens the
 * application's folders and reports (FoldersFragment) on the tab's back stack.
 */
public class AppsFragment extends DaggerFragment {

    public ApplicationRepository applications;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAppListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_list, container, false);
        LinearLayout rows = (LinearLayout) binding.getRoot();
        applications.getApplicationsLiveData().observe(getViewLifecycleOwner(), list -> {
            rows.removeAllViews();
            for (ApplicationModel application : list) {
                TextView row = new TextView(requireContext());
                row.setText(application.getName());
                row.setOnClickListener(v -> ((DynamicMenuHost) requireActivity()).getBackStackProvider().get()
                        .pushDestination(FoldersFragment.createFoldersDestination(application.getId())));
                rows.addView(row);
            }
        });
        applications.loadApplicationsAndProperties(null);
        return binding.getRoot();
    }
}
