/*
 * Shows one preference switch and keeps it in step with AppPreferences. onCreateView reads the
 * stored flag into the switch, then writes every later toggle back through the setter.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.FragmentSettingsPreferencesBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * The SETTINGS_PREFERENCES screen of the settings menu: its switch stores whether the home page
 * leaves the screen's edges to swipes (AppPreferences' swipe from edge).
 */
public class SettingsPreferencesFragment extends DaggerFragment {

    @Inject
    AppPreferences appPreferences;

    @Inject
    ThemeColors themeColors;

    public static SettingsPreferencesFragment newInstance() {
        return new SettingsPreferencesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsPreferencesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_preferences, container, false);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not call setSwipeFromEdgeEnabled back with the value it already holds.
        binding.SwipeFromEdgeSwitchCompat.setChecked(appPreferences.isSwipeFromEdgeEnabled());
        // Each toggle is stored at once; there is no separate save step.
        binding.SwipeFromEdgeSwitchCompat.setOnCheckedChangeListener((button, checked) -> appPreferences.setSwipeFromEdgeEnabled(checked));
        return binding.getRoot();
    }
}
