/*
 * Fills the dependency fields of a PushNotificationsListFragment from five providers held since
 * construction. injectMembers first sets the android injector that the DaggerFragment base class
 * needs, then the fragment's own fields in a fixed order. The static inject methods assign one
 * field each and can also be called on their own. Every provider except the analytics one is
 * resolved with get() at injection time, while the analytics provider itself is stored so the
 * fragment resolves the tracker only when it asks for it.
 */
package com.zennetec.mobilesky.ui.push;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class PushNotificationsListFragment_MembersInjector implements MembersInjector<PushNotificationsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as Object; its value is only cast when it reaches injectConnectivity, not when it is
   * stored here.
   */
  private final Provider<Object> connectivityProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColors> themeViewModelProvider;

  public PushNotificationsListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Object> connectivityProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
  }

  public static MembersInjector<PushNotificationsListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Object> connectivityProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeViewModelProvider) {
    return new PushNotificationsListFragment_MembersInjector(androidInjectorProvider, connectivityProvider, analyticsProvider, viewModelFactoryProvider, themeViewModelProvider);
  }

  @Override
  public void injectMembers(PushNotificationsListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    // The provider itself, not a tracker, is handed over, so each get() on the fragment side goes
    // back to this provider.
    injectAnalyticsProvider(instance, analyticsProvider);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeViewModel(instance, themeViewModelProvider.get());
  }

  /**
   * Stores the value in the fragment's adapter field; the value must be a PushNotificationsAdapter
   * or null, otherwise the cast throws ClassCastException.
   */
  public static void injectConnectivity(PushNotificationsListFragment instance, Object _adapter) {
    instance.adapter = (PushNotificationsAdapter) _adapter;
  }

  public static void injectAnalyticsProvider(PushNotificationsListFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectViewModelFactory(PushNotificationsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeViewModel(PushNotificationsListFragment instance,
      ThemeColors _themeManager) {
    instance.themeManager = _themeManager;
  }
}
