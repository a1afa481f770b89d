/*
 * Builds a message fragment whose text names a tab that cannot be used offline. newInstance stores
 * the title in the arguments bundle. onCreateView reads the title back, formats it into the
 * unavailable_offline string and colours the text with the injected theme's primary colour.
 */
package com.zennetec.mobilesky.ui.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.UnavailableOfflineBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

/**
 * Shown in place of a tab that cannot be used while the app is offline; it names the tab.
 */
public class UnavailableOfflineFragment extends DaggerFragment {

    /**
     * Key under which newInstance stores the title and getTitle reads it back.
     */
    private static final String ARG_TITLE = "title";

    /**
     * Set by injection (UnavailableOfflineFragment_MembersInjector), so not private.
     */
    ThemeColors themeColors;

    public static UnavailableOfflineFragment newInstance(String title) {
        UnavailableOfflineFragment fragment = new UnavailableOfflineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to an empty string when there are no arguments or no title, for example when the
     * fragment is created without newInstance, so the format call never gets null.
     */
    private String getTitle() {
        Bundle args = getArguments();
        String title = args != null ? args.getString(ARG_TITLE) : null;
        return title != null ? title : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        UnavailableOfflineBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unavailable_offline, container, false);
        binding.tvMessage.setText(getString(R.string.unavailable_offline, getTitle()));
        // themeColors must already be injected here; DaggerFragment injects in onAttach, which
        // runs before onCreateView.
        binding.tvMessage.setTextColor(themeColors.primaryColor());
        return binding.getRoot();
    }
}
