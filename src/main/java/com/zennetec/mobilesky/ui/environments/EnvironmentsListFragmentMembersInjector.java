/*
 * Fills the injected fields of an EnvironmentsListFragment from three providers. injectMembers
 * sets the base fragment's android injector first, then the sdkClient and viewModelFactory fields,
 * calling get() on each provider once per injection. The two static setters can also be used alone
 * to assign one field.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.sdk.ServiceNowSdk;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class EnvironmentsListFragmentMembersInjector implements MembersInjector<EnvironmentsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ServiceNowSdk> sdkManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnvironmentsListFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnvironmentsListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnvironmentsListFragmentMembersInjector(androidInjectorProvider, sdkManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentsListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSdkManager(instance, sdkManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSdkManager(EnvironmentsListFragment instance, ServiceNowSdk sdkManager) {
    // The sdkManager argument is stored in the fragment's sdkClient field, which must be visible
    // from this package.
    instance.sdkClient = sdkManager;
  }

  public static void injectViewModelFactory(EnvironmentsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
