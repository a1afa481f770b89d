package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Each method writes an OutboxFragment field directly, so those fields must stay non-private.
 * Names differ: injectApp sets offlineModeTracker, injectSyncManager sets outboxSyncManager,
 * injectThemeHelper sets themeColors.
 */
public final class OutboxFragment_MembersInjector implements MembersInjector<OutboxFragment> {
  public static void injectApp(
      OutboxFragment instance, OfflineModeController offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectSyncManager(
      OutboxFragment instance, OfflineSyncManager outboxSyncManager) {
    instance.outboxSyncManager = outboxSyncManager;
  }

  public static void injectSecurityPolicy(
      OutboxFragment instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeHelper(OutboxFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedActivityHelper(
      OutboxFragment instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectViewModelFactory(
      OutboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
