package com.zennetec.mobilesky.ui.dynamic_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.NavigationMenuBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.FileVault;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * The SETTINGS_LEGAL screen of the settings menu (fragment_settings_legal).
 */
public class SettingsLegalFragment extends DaggerFragment {

    @Inject
    FileVault fileVault;

    @Inject
    UrlHandler urlHandler;

    @Inject
    ThemeColors themeColors;

    public static SettingsLegalFragment newInstance() {
        return new SettingsLegalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NavigationMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_legal, container, false);
        binding.setTheme(themeColors);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
