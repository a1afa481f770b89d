/*
 * Builds the legal settings screen from a data-bound layout and turns three of its rows into
 * links. onCreateView inflates the binding and gives it the injected colours. It then passes each
 * row, with a string resource id, to open. open attaches a click listener that turns that resource
 * into the URL text and hands it to UrlHandler with the fragment's context.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.FragmentSettingsLegalBindingImpl;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.FileVault;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * The SETTINGS_LEGAL screen of the settings menu (fragment_settings_legal): the privacy policy, the
 * open source licenses and the end user license agreement, each opened in the browser.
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
        // Inflated without attaching (false), so the fragment manager adds the returned root to
        // the container itself.
        FragmentSettingsLegalBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_legal, container, false);
        binding.setTheme(themeColors);
        // Makes any LiveData the layout binds to follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // Each item opens its document in the browser.
        open(binding.getRoot().findViewById(R.id.privacy_policy), R.string.legal_privacy_policy_url);
        open(binding.getRoot().findViewById(R.id.open_source), R.string.legal_open_source_url);
        open(binding.getRoot().findViewById(R.id.end_user_license_agreement), R.string.legal_end_user_license_agreement_url);
        return binding.getRoot();
    }

    /**
     * url is a string resource id, not the link text. It is looked up with getString on each tap,
     * and requireContext throws if the fragment is no longer attached at that moment.
     */
    private void open(View item, int url) {
        item.setOnClickListener(v -> urlHandler.launchBrowser(requireContext(), null, getString(url)));
    }
}
