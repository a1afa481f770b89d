/*
 * Dagger members injector for OutboxFragment that fills seven fields from providers. injectMembers
 * first runs the DaggerFragment base injection for the Android injector, then sets the fragment's
 * own fields in a fixed order. Each call resolves every provider again. Several provider names
 * differ from the fields they fill: appProvider goes to offlineModeTracker, syncManagerProvider to
 * outboxSyncManager, and themeHelperProvider to themeColors.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class OutboxFragment_MembersInjector implements MembersInjector<OutboxFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OfflineModeController> appProvider;

  /**
   * Supplies this package's OfflineSyncManager, not the SDK class of the same name.
   */
  private final Provider<OfflineSyncManager> syncManagerProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemeColors> themeHelperProvider;

  private final Provider<ThemedActivityHelper> themedActivityHelperProvider;

  /**
   * Stored as the fragment's viewModelFactory; this injector never calls it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The providers are kept unresolved, so nothing is created until injectMembers runs.
   */
  public OutboxFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OfflineModeController> appProvider, Provider<OfflineSyncManager> syncManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeHelperProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<OutboxFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OfflineModeController> appProvider, Provider<OfflineSyncManager> syncManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeHelperProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OutboxFragment_MembersInjector(androidInjectorProvider, appProvider, syncManagerProvider, securityPolicyProvider, themeHelperProvider, themedActivityHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OutboxFragment instance) {
    // The android injector field belongs to the DaggerFragment base class, so that class's own
    // generated helper sets it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApp(instance, appProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes one field and checks nothing, so passing null leaves that field
   * null.
   */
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

  /**
   * Receives a ThemeColors instance, although the method and its provider are named for a theme
   * helper.
   */
  public static void injectThemeHelper(OutboxFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedActivityHelper(
      OutboxFragment instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  /**
   * Stores the factory only; this injector does not create any view models with it.
   */
  public static void injectViewModelFactory(
      OutboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
