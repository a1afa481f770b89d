/*
 * Fills the injectable fields of an AddEnvironmentFragment from three providers. injectMembers
 * pulls one value from each provider at the moment it is called and assigns them in a fixed order:
 * first the Android injector of the DaggerFragment base class, then the performance recorder, then
 * the view model factory. The static inject methods set a single field each, so one dependency can
 * be assigned without the others.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class AddEnvironmentFragment_MembersInjector implements MembersInjector<AddEnvironmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PerformanceTraceRecorder> performanceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddEnvironmentFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.performanceProvider = performanceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the providers. Nothing is resolved until injectMembers runs, and each injection
   * calls get() again on every provider.
   */
  public static MembersInjector<AddEnvironmentFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddEnvironmentFragment_MembersInjector(androidInjectorProvider, performanceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEnvironmentFragment instance) {
    // The Android injector field lives in the DaggerFragment superclass, so it is assigned through
    // that class's own injector routine rather than directly here.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPerformance(instance, performanceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPerformance(AddEnvironmentFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    // Writes straight to the fragment's field, so that field must be visible from this package.
    instance.performanceTraceRecorder = performanceTracker;
  }

  public static void injectViewModelFactory(AddEnvironmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
