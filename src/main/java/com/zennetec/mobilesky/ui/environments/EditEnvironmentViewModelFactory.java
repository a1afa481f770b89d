package com.zennetec.mobilesky.ui.environments;

import c.c.e_2;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;

import f.a.a;

/**
 * Builds EditEnvironmentViewModel from providers. Every get() returns a new instance.
 */
public final class EditEnvironmentViewModelFactory implements e_2<EditEnvironmentViewModel> {
  private final a<EnvironmentRepository> repositoryProvider;

  private final a<UserRepository> settingsProvider;

  private final a<UserClientRepository> environmentRepositoryProvider;

  private final a<ReleaseVersion> sessionProvider;

  private final a<AppProperties> propertiesProvider;

  private final a<RestClient> serverPropertiesProvider;

  private final a<ServiceNowSdk> sdkManagerProvider;

  private final a<PerformanceTraceRecorder> performanceTrackerProvider;

  private final a<DeviceSecurityValidator> securityValidatorProvider;

  /**
   * Parameter order matches create() and newInstance().
   */
  public EditEnvironmentViewModelFactory(a<EnvironmentRepository> repositoryProvider, a<UserRepository> settingsProvider, a<UserClientRepository> environmentRepositoryProvider, a<ReleaseVersion> sessionProvider, a<AppProperties> propertiesProvider, a<RestClient> serverPropertiesProvider, a<ServiceNowSdk> sdkManagerProvider, a<PerformanceTraceRecorder> performanceTrackerProvider, a<DeviceSecurityValidator> securityValidatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.securityValidatorProvider = securityValidatorProvider;
  }

  /**
   * Five providers are resolved here, once per instance. settingsProvider, sessionProvider,
   * propertiesProvider and serverPropertiesProvider are passed unresolved, because the ViewModel
   * constructor takes them as a<...>. The ViewModel resolves propertiesProvider and
   * serverPropertiesProvider again on each submit().
   */
  @Override
  public EditEnvironmentViewModel get() {
    return newInstance(repositoryProvider.get(), settingsProvider, environmentRepositoryProvider.get(), sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManagerProvider.get(), performanceTrackerProvider.get(), securityValidatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static EditEnvironmentViewModelFactory create(a<EnvironmentRepository> repositoryProvider, a<UserRepository> settingsProvider, a<UserClientRepository> environmentRepositoryProvider, a<ReleaseVersion> sessionProvider, a<AppProperties> propertiesProvider, a<RestClient> serverPropertiesProvider, a<ServiceNowSdk> sdkManagerProvider, a<PerformanceTraceRecorder> performanceTrackerProvider, a<DeviceSecurityValidator> securityValidatorProvider) {
    return new EditEnvironmentViewModelFactory(repositoryProvider, settingsProvider, environmentRepositoryProvider, sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManagerProvider, performanceTrackerProvider, securityValidatorProvider);
  }

  /**
   * Builds from already resolved dependencies. Argument order must match the
   * EditEnvironmentViewModel constructor.
   */
  public static EditEnvironmentViewModel newInstance(EnvironmentRepository repository,
      a<UserRepository> settingsProvider,
      UserClientRepository environmentRepository,
      a<ReleaseVersion> sessionProvider,
      a<AppProperties> propertiesProvider,
      a<RestClient> serverPropertiesProvider, ServiceNowSdk sdkManager,
      PerformanceTraceRecorder performanceTracker, DeviceSecurityValidator securityValidator) {
    return new EditEnvironmentViewModel(repository, settingsProvider, environmentRepository, sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManager, performanceTracker, securityValidator);
  }
}
