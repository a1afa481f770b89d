/*
 * Fills the injectable fields of a DebugDrawerExpandedTraceFragment. injectMembers calls get() on
 * each of the two providers and passes the results to static setters, which write directly into
 * the fragment's fields. The setters only assign, so either one can also be called alone to set a
 * single field.
 */
package com.zennetec.mobilesky.ui.debug;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.ReleaseVersion;

public final class DebugDrawerExpandedTraceFragmentMembersInjector implements dagger.MembersInjector<DebugDrawerExpandedTraceFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<ReleaseVersion> apiVersionProvider;

  public DebugDrawerExpandedTraceFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReleaseVersion> apiVersionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  public static dagger.MembersInjector<DebugDrawerExpandedTraceFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReleaseVersion> apiVersionProvider) {
    return new DebugDrawerExpandedTraceFragmentMembersInjector(viewModelFactoryProvider, apiVersionProvider);
  }

  @Override
  public void injectMembers(DebugDrawerExpandedTraceFragment instance) {
    // Each call to injectMembers asks the providers again, so the provider decides whether the
    // fragment receives a shared object or a fresh one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRepository(instance, apiVersionProvider.get());
  }


  public static void injectViewModelFactory(
      DebugDrawerExpandedTraceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(
      DebugDrawerExpandedTraceFragment instance,
      ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }
}
