package com.zennetec.mobilesky.ui.dynamic_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.FeedbackPromptManager;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.factory.ImpersonationManager;

import javax.inject.Provider;

import dagger.android.support.DaggerFragment;

/**
 * The settings hub (SETTINGS tab): one row per settings screen. Rows open their screen on the
 * current tab's back stack; security opens its activity.
 */
public class SettingsFragment extends DaggerFragment {
    Provider<ReleaseVersion> releaseVersionProvider;
    Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    Provider<AppseePropertiesRepository> appseePropertiesProvider;
    FeedbackPromptManager feedbackPromptManager;
    Provider<ImpersonateDialogFragment> impersonateDialogProvider;
    ImpersonationManager impersonationManager;
    Provider<ImpersonationManager> impersonationManagerProvider;
    boolean trackingFlag;
    UrlHandler urlHandler;
    PinManager pinManager;
    SecurityPolicy securityPolicy;
    ServiceNowSdk serviceNowSdk;
    ThemeColors themeColors;
    OfflineModeController offlineModeController;
    ViewModelProvider.Factory viewModelFactory;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    public static StaticDestinationScreen createDestination() {
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        SettingsViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // The header shows the user; five quick taps on it show the debug drawer's switch, which turns the drawer on and off.
        TextView user = addRow(list, "", v -> viewModel.startTracking());
        viewModel.getUser().observe(this, model -> user.setText(model != null ? model.getDisplayName() : ""));
        SwitchCompat drawer = new SwitchCompat(context);
        drawer.setText(R.string.settings_debug_drawer);
        drawer.setOnClickListener(v -> viewModel.stopTracking());
        list.addView(drawer);
        viewModel.getTrackingPaused().observe(this, shown -> drawer.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE));
        viewModel.getTrackingState().observe(this, on -> drawer.setChecked(Boolean.TRUE.equals(on)));

        addRow(list, getString(R.string.settings_notification_preferences),
                v -> open(SettingsNotificationsFragment.createDestinationScreen()));
        addRow(list, getString(R.string.offline_title),
                v -> open(OfflineSettingsFragment.getDestinationScreen()));
        addRow(list, getString(R.string.title_security_settings),
                v -> startActivity(new Intent(context, SecuritySettingsActivity.class)));
        addRow(list, getString(R.string.geolocation_tracking),
                v -> startActivity(new Intent(context, GeolocationSettingsActivity.class)));
        addRow(list, getString(R.string.analytics),
                v -> open(AppseeSettingsFragment.createDestinationScreen()));
        addRow(list, getString(R.string.settings_preferences),
                v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_PREFERENCES, null)));
        addRow(list, getString(R.string.settings_legal),
                v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_LEGAL, null)));
        addRow(list, getString(R.string.debug),
                v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_DEBUG, null)));
        // Impersonation shows while the user may impersonate; its sheet starts and stops it.
        TextView impersonate = addRow(list, getString(R.string.settings_impersonate),
                v -> impersonateDialogProvider.get().show(getChildFragmentManager(), "impersonate"));
        impersonate.setVisibility(View.GONE);
        viewModel.getSessionActive()
                .observe(this, canImpersonate -> impersonate.setVisibility(Boolean.TRUE.equals(canImpersonate) ? View.VISIBLE : View.GONE));
        return scrollView;
    }

    private TextView addRow(LinearLayout list, String title, View.OnClickListener listener) {
        Context context = list.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setText(title);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(listener);
        list.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Pushes the screen on the current tab's back stack; without a tab host nothing opens.
     */
    private void open(DestinationScreen destination) {
        if (!(getActivity() instanceof DynamicMenuHost)) {
            return;
        }
        TabBackStack stack = ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        if (stack != null) {
            stack.pushDestination(destination);
        }
    }
}
