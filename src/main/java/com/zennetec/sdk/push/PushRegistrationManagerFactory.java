/*
 * Dagger factory for PushRegistrationManager: each get() pulls a fresh value from all five
 * Providers and passes them positionally to a new manager. create wraps the providers, and
 * newInstance builds a manager directly from resolved dependencies. The Provider field names
 * differ from the roles their values play: converterProvider supplies the PushNotificationApi used
 * for deactivation, and listenerProvider supplies the EventTracker. The push app name is not part
 * of the injected graph, so a manager from this factory still needs setPushAppName before it can
 * register.
 */
package com.zennetec.sdk.push;

import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.network.PushNotificationApi;
import com.zennetec.sdk.network.ServiceGraphApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationManagerFactory implements Factory<PushRegistrationManager> {
  private final Provider<PushNotificationApi> converterProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ServiceGraphApi> apiClientProvider;

  private final Provider<EventTracker> listenerProvider;

  private final Provider<ReleaseVersion> featureFlagsProvider;

  public PushRegistrationManagerFactory(
      Provider<PushNotificationApi> converterProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ServiceGraphApi> apiClientProvider,
      Provider<EventTracker> listenerProvider,
      Provider<ReleaseVersion> featureFlagsProvider) {
    this.converterProvider = converterProvider;
    this.authManagerProvider = authManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.listenerProvider = listenerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PushRegistrationManager get() {
    // All five parameter types differ, so a misordered argument fails to compile rather than
    // wiring the wrong dependency.
    return newInstance(
        converterProvider.get(),
        authManagerProvider.get(),
        apiClientProvider.get(),
        listenerProvider.get(),
        featureFlagsProvider.get());
  }

  public static PushRegistrationManagerFactory create(
      Provider<PushNotificationApi> converterProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ServiceGraphApi> apiClientProvider,
      Provider<EventTracker> listenerProvider,
      Provider<ReleaseVersion> featureFlagsProvider) {
    return new PushRegistrationManagerFactory(converterProvider, authManagerProvider, apiClientProvider, listenerProvider, featureFlagsProvider);
  }

  public static PushRegistrationManager newInstance(PushNotificationApi requestFactory,
      AuthManager authManager, ServiceGraphApi apiClient, EventTracker listener, ReleaseVersion featureFlags) {
    return new PushRegistrationManager(requestFactory, authManager, apiClient, listener, featureFlags);
  }
}
