/*
 * Builds PushHandler for dependency injection. get() takes one value from each of the four
 * providers and passes them, in constructor order, to newInstance, which calls the package-private
 * constructor. create wraps the providers in a new factory, and newInstance serves callers that
 * hold the values already.
 */
package com.zennetec.mobilesky.push;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.push.PushRegistrationManager;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * Builds PushHandler; pushTokenProvider is the FCM token stream of the push FirebaseApp
 * (ServiceProviders.provideStringStreamA).
 */
public final class PushHandlerFactory implements Factory<PushHandler> {
  private final Provider<ServiceNowSdk> serviceNowProvider;

  /**
   * The manager that PushHandler calls to register the token with the instance.
   */
  private final Provider<PushRegistrationManager> registrationManagerProvider;

  private final Provider<Single<String>> pushTokenProvider;

  /**
   * Receives each notification that PushHandler builds from an incoming message.
   */
  private final Provider<PushNotificationPresenter> presenterProvider;

  public PushHandlerFactory(Provider<ServiceNowSdk> serviceNowProvider,
      Provider<PushRegistrationManager> registrationManagerProvider,
      Provider<Single<String>> pushTokenProvider,
      Provider<PushNotificationPresenter> presenterProvider) {
    this.serviceNowProvider = serviceNowProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PushHandler get() {
    // The values are passed on unchecked. PushHandler tests registrationManager for null before it
    // registers, and the token Single is not subscribed until a registration runs.
    return newInstance(serviceNowProvider.get(), registrationManagerProvider.get(), pushTokenProvider.get(), presenterProvider.get());
  }

  public static PushHandlerFactory create(Provider<ServiceNowSdk> serviceNowProvider,
      Provider<PushRegistrationManager> registrationManagerProvider,
      Provider<Single<String>> pushTokenProvider,
      Provider<PushNotificationPresenter> presenterProvider) {
    return new PushHandlerFactory(serviceNowProvider, registrationManagerProvider, pushTokenProvider, presenterProvider);
  }

  public static PushHandler newInstance(ServiceNowSdk serviceNow,
      PushRegistrationManager registrationManager, Single<String> pushToken,
      PushNotificationPresenter presenter) {
    return new PushHandler(serviceNow, registrationManager, pushToken, presenter);
  }
}
