/*
 * Supplies a Single<String> from the static ServiceProviders.provideStringStreamB, given a
 * FirebaseTokenProvider from its provider. It follows the same pattern as the A-stream factory.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.FirebaseTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Single;
import javax.inject.Provider;

public final class ProvideTextObservableFactory implements Factory<Single<String>> {
  private final Provider<FirebaseTokenProvider> configProvider;

  public ProvideTextObservableFactory(Provider<FirebaseTokenProvider> configProvider) {
    this.configProvider = configProvider;
  }

  public static Single<String> provideTextObservable(FirebaseTokenProvider config) {
    {
      Single<String> provided = ServiceProviders.provideStringStreamB(config);
      // A null Single fails here with NullPointerException rather than being injected.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public Single<String> get() {
    return provideTextObservable(configProvider.get());
  }
}
