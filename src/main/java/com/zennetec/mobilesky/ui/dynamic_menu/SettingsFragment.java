/*
 * All the work happens in onCreateView. It inflates the binding, takes SettingsViewModel from the
 * injected factory and calls refreshAll, then fills the sign-in, instance, environment and version
 * texts. It observes the location stop time and impersonation LiveData, and wires each row to a
 * destination, an activity, the feedback prompt or sign-out. Destinations go through open, which
 * depends on the host activity implementing DynamicMenuHost. The package-private fields are set by
 * injection and must be in place before the view is created.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.SettingsNavigationBinding;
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
import timber.log.Timber;

/**
 * The settings hub (SETTINGS tab) on its binding (fragment_settings): the user, the instance and
 * the app's version, the chart accessibility and debug drawer switches, and one row per settings
 * screen. Rows open their screen on the current tab's back stack; security and location tracking
 * open their activity. Five quick taps on the screen show the debug drawer's row.
 */
public class SettingsFragment extends DaggerFragment {
    /**
     * Providers here are resolved at use: releaseVersionProvider and appseePropertiesProvider once
     * per view creation, impersonateDialogProvider on each tap.
     */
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

    /**
     * Descriptor used to navigate to this screen; it carries the SETTINGS type with null as its
     * second value.
     */
    public static StaticDestinationScreen createDestination() {
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        SettingsNavigationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Scoped to this fragment, so a recreated view reuses the same view model, while
        // refreshAll runs again on every view creation.
        SettingsViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setTheme(themeColors);
        binding.setMenuItem(viewModel);
        // refreshAll is called before any observer below is attached.
        viewModel.refreshAll();
        View root = binding.getRoot();
        // The instance, the sign-in date and the app's version (the binding shows the user).
        ((TextView) root.findViewById(R.id.tv_login_date)).setText(getString(R.string.settings_signed_in,
                DateUtils.formatDateTime(context, serviceNowSdk.getLastSyncTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
        ((TextView) root.findViewById(R.id.instanceLabel)).setText(getString(R.string.settings_instance, releaseVersionProvider.get().name()));
        binding.tvTitle.setText(serviceNowSdk.getEnvironmentName());
        // NameNotFoundException is checked and must be caught; if it is thrown, the version text
        // keeps its inflated content and the error is only logged.
        try {
            ((TextView) root.findViewById(R.id.tv_app_version)).setText(getString(R.string.settings_app_version,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        // The offline row tells the cached data's time stamp; location tracking tells until when it runs.
        binding.textTitle.setText(viewModel.getOfflineDataMessage(getResources()));
        // Without a stop time (0) tracking runs until switched off, and no date is shown.
        viewModel.getLastLocationTime().observe(this, stopTime -> {
            // For example, a null or 0 value hides the line and clears its text, while a positive
            // time in milliseconds shows it with date and time.
            boolean until = stopTime != null && stopTime > 0;
            binding.viewName.setVisibility(until ? View.VISIBLE : View.GONE);
            binding.viewName.setText(until ? getString(R.string.settings_location_tracking_until,
                    DateUtils.formatDateTime(context, stopTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)) : "");
        });

        // Rows that call open do nothing when the host is not a DynamicMenuHost, whereas the
        // security and location rows start their activities directly and work under any host.
        binding.fourthRow.setOnClickListener(v -> open(SettingsNotificationsFragment.createDestinationScreen()));
        root.findViewById(R.id.navigation_menu_constraint_layout_offline).setOnClickListener(v -> open(OfflineSettingsFragment.getDestinationScreen()));
        binding.firstRow.setOnClickListener(v -> startActivity(new Intent(context, SecuritySettingsActivity.class)));
        binding.itemList.setOnClickListener(v -> startActivity(new Intent(context, GeolocationSettingsActivity.class)));
        binding.fifthRow.setOnClickListener(v -> open(AppseeSettingsFragment.createDestinationScreen()));
        // Read once per view creation, so a change to the analytics setting shows only after the
        // view is rebuilt.
        binding.fifthRow.setVisibility(appseePropertiesProvider.get().isAnalyticsEnabled() ? View.VISIBLE : View.GONE);
        binding.thirdRow.setOnClickListener(v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_PREFERENCES, null)));
        binding.secondRow.setOnClickListener(v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_LEGAL, null)));
        root.findViewById(R.id.debug_drawer_layout).setOnClickListener(v -> open(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.SETTINGS_DEBUG, null)));
        binding.primaryButton.setOnClickListener(v -> feedbackPromptManager.promptForFeedback(getActivity()));
        // Sign-out is requested with a null argument; this fragment does nothing further after the
        // call.
        binding.viewOnGPSButton.setOnClickListener(v -> serviceNowSdk.signOut(null));
        // Impersonation shows while the user may impersonate; its sheet starts and stops it.
        TextView impersonate = binding.tvTrackUser;
        // A dialog is taken from its provider on each tap and shown in the child fragment manager
        // under the tag impersonate.
        impersonate.setOnClickListener(v -> impersonateDialogProvider.get().show(getChildFragmentManager(), "impersonate"));
        // Hidden until the LiveData emits; Boolean.TRUE.equals keeps it hidden for null as well as
        // for false.
        impersonate.setVisibility(View.GONE);
        viewModel.getSessionActive()
                .observe(this, canImpersonate -> impersonate.setVisibility(Boolean.TRUE.equals(canImpersonate) ? View.VISIBLE : View.GONE));
        return root;
    }

    /**
     * Pushes the screen on the current tab's back stack; without a tab host nothing opens.
     */
    private void open(DestinationScreen destination) {
        // instanceof is also false when getActivity() returns null, so a detached fragment opens
        // nothing.
        if (!(getActivity() instanceof DynamicMenuHost)) {
            return;
        }
        TabBackStack stack = ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        // The back stack provider may yield null, in which case the destination is dropped.
        if (stack != null) {
            stack.pushDestination(destination);
        }
    }
}
