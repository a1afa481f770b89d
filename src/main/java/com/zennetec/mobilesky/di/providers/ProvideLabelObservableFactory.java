/*
 * Supplies a Single<String> built by the static ServiceProviders.provideStringStreamA from a
 * FirebaseTokenProvider, so no module instance is held.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.FirebaseTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Single;
import javax.inject.Provider;

public final class ProvideLabelObservableFactory implements Factory<Single<String>> {
  private final Provider<FirebaseTokenProvider> configProvider;

  public ProvideLabelObservableFactory(Provider<FirebaseTokenProvider> configProvider) {
    this.configProvider = configProvider;
  }

  public static ProvideLabelObservableFactory create(
      Provider<FirebaseTokenProvider> configProvider) {
    return new ProvideLabelObservableFactory(configProvider);
  }

  public static Single<String> provideLabelObservable(FirebaseTokenProvider config) {
    {
      Single<String> provided = ServiceProviders.provideStringStreamA(config);
      // A null Single from provideStringStreamA throws NullPointerException here instead of
      // reaching the injection site.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public Single<String> get() {
    // The FirebaseTokenProvider is fetched and provideStringStreamA is called anew on each get().
    return provideLabelObservable(configProvider.get());
  }
}
