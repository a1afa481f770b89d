/*
 * Supplies LocalBroadcastManager by passing the Application from its provider to
 * ApplicationModule.provideLocalBroadcastManager.
 */
package com.zennetec.snowchat.di;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideLocalBroadcastManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // The Application is resolved on each call. Whether the same manager comes back each time
    // depends only on the module method.
    return provideLocalBroadcastManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideLocalBroadcastManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideLocalBroadcastManagerFactory(module, applicationProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(ApplicationModule instance,
      Application application) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideLocalBroadcastManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
