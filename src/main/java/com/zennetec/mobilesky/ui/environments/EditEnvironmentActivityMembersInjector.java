/*
 * Fills the injected fields of an EditEnvironmentActivity from five providers. The constructor or
 * create() keeps the providers. injectMembers then takes one value from each provider, hands the
 * first to the base activity's android injector, and passes the other four to static setters that
 * assign activity fields directly. Each static setter can also be called on its own to set a
 * single field.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ServiceNowSdk;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

public final class EditEnvironmentActivityMembersInjector implements MembersInjector<EditEnvironmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the OfflineModeController that injectPreferences stores in offlineModeController;
   * trackerProvider below likewise feeds the AppPreferences field appPreferences.
   */
  private final Provider<OfflineModeController> preferencesProvider;

  private final Provider<AppPreferences> trackerProvider;

  private final Provider<ServiceNowSdk> sdkManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditEnvironmentActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OfflineModeController> preferencesProvider, Provider<AppPreferences> trackerProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditEnvironmentActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OfflineModeController> preferencesProvider, Provider<AppPreferences> trackerProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditEnvironmentActivityMembersInjector(androidInjectorProvider, preferencesProvider, trackerProvider, sdkManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditEnvironmentActivity instance) {
    // The base activity's android injector is set before this class's own fields, and each
    // provider's get() is called once per injection.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSdkManager(instance, sdkManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so offlineModeController must be visible from this package, not
   * private.
   */
  public static void injectPreferences(EditEnvironmentActivity instance,
      OfflineModeController preferences) {
    instance.offlineModeController = preferences;
  }

  public static void injectTracker(EditEnvironmentActivity instance, AppPreferences tracker) {
    instance.appPreferences = tracker;
  }

  public static void injectSdkManager(EditEnvironmentActivity instance, ServiceNowSdk sdkManager) {
    instance.serviceNow = sdkManager;
  }

  public static void injectViewModelFactory(EditEnvironmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
