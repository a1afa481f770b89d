/*
 * Injects the fields of ParamsActivity for Dagger. The constructor (or create) stores one Provider
 * per dependency, and injectMembers resolves them and assigns each one to the activity through the
 * static inject methods, which can also be called on their own. The Android injector is set first,
 * through the DaggerAppCompatActivity superclass injector, and the activity's own fields follow.
 * Analytics is handled differently from the rest: the activity receives the Provider itself rather
 * than a resolved tracker.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class ParamsActivityMembersInjector implements MembersInjector<ParamsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<DynamicMenuManager> dynamicMenuProvider;

  private final Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider;

  /**
   * Supplies the ViewModelProvider.Factory that injectSettings places in the activity's
   * viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> settingsProvider;

  public ParamsActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<DynamicMenuManager> dynamicMenuProvider, Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider, Provider<ViewModelProvider.Factory> settingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
    this.offlineObserverProvider = offlineObserverProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, so the argument order must match the
   * constructor's.
   */
  public static MembersInjector<ParamsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<DynamicMenuManager> dynamicMenuProvider, Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider, Provider<ViewModelProvider.Factory> settingsProvider) {
    return new ParamsActivityMembersInjector(androidInjectorProvider, analyticsProvider, themeHelperProvider, securityPolicyProvider, dynamicMenuProvider, offlineObserverProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ParamsActivity instance) {
    // Sets the inherited Android injector field through dagger.android's injector for the
    // DaggerAppCompatActivity superclass, before any subclass field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Passes the Provider without calling get, unlike the other fields, so no tracker is resolved
    // during injection.
    injectAnalyticsProvider(instance, analyticsProvider);
    injectThemeHelper(instance, themeHelperProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectDynamicMenu(instance, dynamicMenuProvider.get());
    injectOfflineObserver(instance, offlineObserverProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Stores the Provider rather than a tracker, so the activity must call get on it to obtain a
   * tracker.
   */
  public static void injectAnalyticsProvider(ParamsActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeHelper(ParamsActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectSecurityPolicy(ParamsActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectDynamicMenu(ParamsActivity instance, DynamicMenuManager dynamicMenu) {
    instance.dynamicMenu = dynamicMenu;
  }

  public static void injectOfflineObserver(ParamsActivity instance,
      OfflineSnackbarLifecycleObserver offlineSnackbarObserver) {
    instance.offlineSnackbarObserver = offlineSnackbarObserver;
  }

  /**
   * Despite its name, this assigns the ViewModelProvider.Factory to the activity's
   * viewModelFactory field.
   */
  public static void injectSettings(ParamsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
