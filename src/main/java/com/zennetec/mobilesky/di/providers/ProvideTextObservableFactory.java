package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.FirebaseTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import e.b.t;
import javax.inject.Provider;

/**
 * Supplies the t<String> that ServiceProviders.provideStringStreamB builds from a
 * FirebaseTokenProvider.
 */
public final class ProvideTextObservableFactory implements Factory<t<String>> {
  private final Provider<FirebaseTokenProvider> configProvider;

  public ProvideTextObservableFactory(Provider<FirebaseTokenProvider> configProvider) {
    this.configProvider = configProvider;
  }

  public static t<String> provideTextObservable(FirebaseTokenProvider config) {
    {
      t<String> provided = ServiceProviders.provideStringStreamB(config);
      // A null stream throws NullPointerException here.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public t<String> get() {
    // configProvider is consulted on every get().
    return provideTextObservable(configProvider.get());
  }
}
