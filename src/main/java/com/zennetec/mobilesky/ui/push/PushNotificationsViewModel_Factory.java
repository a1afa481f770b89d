/*
 * Dagger factory for PushNotificationsViewModel that holds one provider per constructor argument.
 * get asks each provider for a value and passes the values, in constructor order, to newInstance,
 * so every call builds a new view model. create wraps six providers in a factory, and newInstance
 * reaches the package-private constructor for callers that already hold the arguments.
 */
package com.zennetec.mobilesky.ui.push;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.sdk.push.NotificationSettingsRepository;

import javax.inject.Provider;

public final class PushNotificationsViewModel_Factory implements Factory<PushNotificationsViewModel> {
  /**
   * The providers are read only in get, never at construction, so each call takes fresh values
   * from them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PushNotificationsRepository> pushRepositoryProvider;

  private final Provider<NotificationSettingsRepository> pushManagerProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OfflineModeController> networkMonitorProvider;

  public PushNotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PushNotificationsRepository> pushRepositoryProvider,
      Provider<NotificationSettingsRepository> pushManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<OfflineModeController> networkMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public PushNotificationsViewModel get() {
    // The order must match the constructor: application, push repository, settings repository,
    // document repository, resources, then network monitor.
    return newInstance(applicationProvider.get(), pushRepositoryProvider.get(), pushManagerProvider.get(), documentRepositoryProvider.get(), resourcesProvider.get(), networkMonitorProvider.get());
  }

  public static PushNotificationsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PushNotificationsRepository> pushRepositoryProvider,
      Provider<NotificationSettingsRepository> pushManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<OfflineModeController> networkMonitorProvider) {
    return new PushNotificationsViewModel_Factory(applicationProvider, pushRepositoryProvider, pushManagerProvider, documentRepositoryProvider, resourcesProvider, networkMonitorProvider);
  }

  /**
   * Passes its arguments through unchanged. pushRepository and pushManager may be null because the
   * constructor guards them, but resources and networkMonitor may not.
   */
  public static PushNotificationsViewModel newInstance(Application application,
      PushNotificationsRepository pushRepository, NotificationSettingsRepository pushManager,
      DocumentRepository documentRepository, Resources resources,
      OfflineModeController networkMonitor) {
    return new PushNotificationsViewModel(application, pushRepository, pushManager, documentRepository, resources, networkMonitor);
  }
}
