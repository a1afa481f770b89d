/*
 * Supplies PushManager instances to the dependency graph: get() reads each of the four providers
 * once and passes the values to newInstance, which calls PushManager's package-private
 * constructor, so this class has to stay in the push package. Nothing is cached here, so each
 * get() builds a new PushManager from whatever the providers return at that moment.
 */
package com.zennetec.mobilesky.push;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * Builds PushManager; pushTokenProvider is the FCM token stream of the push FirebaseApp
 * (ServiceProviders.provideStringStreamA).
 */
public final class PushManagerFactory implements Factory<PushManager> {
  /**
   * If this yields null, the factory passes it on unchanged and PushManager skips registration and
   * de-registration, so no check is made here.
   */
  private final Provider<PushRegistrationManager> registrationManagerProvider;

  private final Provider<Single<String>> pushTokenProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<PushNotificationsRepository> notificationsRepositoryProvider;

  public PushManagerFactory(Provider<PushRegistrationManager> registrationManagerProvider,
      Provider<Single<String>> pushTokenProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushNotificationsRepository> notificationsRepositoryProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  /**
   * The providers are read in constructor-parameter order; one that throws stops the build before
   * any PushManager exists.
   */
  @Override
  public PushManager get() {
    return newInstance(registrationManagerProvider.get(), pushTokenProvider.get(), notificationManagerProvider.get(), notificationsRepositoryProvider.get());
  }

  public static PushManagerFactory create(Provider<PushRegistrationManager> registrationManagerProvider,
      Provider<Single<String>> pushTokenProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushNotificationsRepository> notificationsRepositoryProvider) {
    return new PushManagerFactory(registrationManagerProvider, pushTokenProvider, notificationManagerProvider, notificationsRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four values build a PushManager without wrapping them in
   * providers.
   */
  public static PushManager newInstance(PushRegistrationManager registrationManager,
      Single<String> pushToken, NotificationManagerCompat notificationManager,
      PushNotificationsRepository notificationsRepository) {
    return new PushManager(registrationManager, pushToken, notificationManager, notificationsRepository);
  }
}
