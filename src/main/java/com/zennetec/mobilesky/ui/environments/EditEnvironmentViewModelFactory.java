/*
 * Builds EditEnvironmentViewModel instances from nine providers kept by the constructor or
 * create(). get() resolves five providers to concrete objects: the environment repository, the
 * user client repository, the SDK, the trace recorder and the security validator. It passes the
 * other four (settings, session, properties and server properties) through unresolved. The
 * ViewModel calls get() on those four itself when submit() runs its steps. newInstance() calls the
 * ViewModel constructor, so a change to that constructor's parameters must be mirrored in all
 * three methods here.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.internal.Factory;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;

import javax.inject.Provider;

public final class EditEnvironmentViewModelFactory implements Factory<EditEnvironmentViewModel> {
  private final Provider<EnvironmentRepository> repositoryProvider;

  private final Provider<UserRepository> settingsProvider;

  private final Provider<UserClientRepository> environmentRepositoryProvider;

  private final Provider<ReleaseVersion> sessionProvider;

  private final Provider<AppProperties> propertiesProvider;

  /**
   * Passed on unresolved. The ViewModel calls get() on it for each server-properties and
   * current-user request.
   */
  private final Provider<RestClient> serverPropertiesProvider;

  private final Provider<ServiceNowSdk> sdkManagerProvider;

  private final Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final Provider<DeviceSecurityValidator> securityValidatorProvider;

  public EditEnvironmentViewModelFactory(Provider<EnvironmentRepository> repositoryProvider, Provider<UserRepository> settingsProvider, Provider<UserClientRepository> environmentRepositoryProvider, Provider<ReleaseVersion> sessionProvider, Provider<AppProperties> propertiesProvider, Provider<RestClient> serverPropertiesProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<DeviceSecurityValidator> securityValidatorProvider) {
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

  @Override
  public EditEnvironmentViewModel get() {
    // A new ViewModel is built on every call; nothing is cached here.
    return newInstance(repositoryProvider.get(), settingsProvider, environmentRepositoryProvider.get(), sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManagerProvider.get(), performanceTrackerProvider.get(), securityValidatorProvider.get());
  }

  public static EditEnvironmentViewModelFactory create(Provider<EnvironmentRepository> repositoryProvider, Provider<UserRepository> settingsProvider, Provider<UserClientRepository> environmentRepositoryProvider, Provider<ReleaseVersion> sessionProvider, Provider<AppProperties> propertiesProvider, Provider<RestClient> serverPropertiesProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<DeviceSecurityValidator> securityValidatorProvider) {
    return new EditEnvironmentViewModelFactory(repositoryProvider, settingsProvider, environmentRepositoryProvider, sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManagerProvider, performanceTrackerProvider, securityValidatorProvider);
  }

  /**
   * Static, so it can build a ViewModel without a factory instance. It takes resolved objects for
   * five parameters and providers for the remaining four.
   */
  public static EditEnvironmentViewModel newInstance(EnvironmentRepository repository,
      Provider<UserRepository> settingsProvider,
      UserClientRepository environmentRepository,
      Provider<ReleaseVersion> sessionProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<RestClient> serverPropertiesProvider, ServiceNowSdk sdkManager,
      PerformanceTraceRecorder performanceTracker, DeviceSecurityValidator securityValidator) {
    return new EditEnvironmentViewModel(repository, settingsProvider, environmentRepository, sessionProvider, propertiesProvider, serverPropertiesProvider, sdkManager, performanceTracker, securityValidator);
  }
}
