/*
 * Dagger factory that builds ParameterDocumentStore, the type consumed by
 * ApplicationEntityFactory, DocumentRepositoryFactory and DocumentSyncerFactory. get() resolves
 * six providers at call time and passes only the UiRulesProcessor provider through, so each get()
 * constructs a fresh store from the instances current at that moment. Several field names do not
 * match their types, so go by the generic type when wiring.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.mobilesky.parameter.ParameterPerformanceTracker;
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate;
import com.zennetec.mobilesky.ui.utils.LocationHelper;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.utils.Clock;

import javax.inject.Provider;

public final class NetworkDocumentSourceFactory
    implements Factory<ParameterDocumentStore> {
  private final Provider<UiRulesProcessor> sessionProvider;

  private final Provider<ServiceNowSdk> restClientManagerProvider;

  /**
   * Supplies a Clock, not a configuration object.
   */
  private final Provider<Clock> configProvider;

  /**
   * Supplies LocationHelper.
   */
  private final Provider<LocationHelper> uiUtilsProvider;

  /**
   * Supplies LocationPermissionGate, not a cache.
   */
  private final Provider<LocationPermissionGate> cacheProvider;

  private final Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  /**
   * Supplies ParameterPerformanceTracker, which the store receives as parameterTracker.
   */
  private final Provider<ParameterPerformanceTracker> parameterProvider;

  public NetworkDocumentSourceFactory(Provider<UiRulesProcessor> sessionProvider,
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<Clock> configProvider, Provider<LocationHelper> uiUtilsProvider,
      Provider<LocationPermissionGate> cacheProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracker> parameterProvider) {
    this.sessionProvider = sessionProvider;
    this.restClientManagerProvider = restClientManagerProvider;
    this.configProvider = configProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.cacheProvider = cacheProvider;
    this.deserializerProvider = deserializerProvider;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public ParameterDocumentStore get() {
    // Positional order matches the ParameterDocumentStore constructor; sessionProvider is the only
    // argument left as a provider.
    return newInstance(sessionProvider, restClientManagerProvider.get(), configProvider.get(), uiUtilsProvider.get(), cacheProvider.get(), deserializerProvider.get(), parameterProvider.get());
  }

  public static NetworkDocumentSourceFactory create(
      Provider<UiRulesProcessor> sessionProvider,
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<Clock> configProvider, Provider<LocationHelper> uiUtilsProvider,
      Provider<LocationPermissionGate> cacheProvider,
      Provider<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      Provider<ParameterPerformanceTracker> parameterProvider) {
    return new NetworkDocumentSourceFactory(sessionProvider, restClientManagerProvider, configProvider, uiUtilsProvider, cacheProvider, deserializerProvider, parameterProvider);
  }

  public static ParameterDocumentStore newInstance(
      Provider<UiRulesProcessor> sessionProvider, ServiceNowSdk restClientManager,
      Clock config, LocationHelper uiUtils, LocationPermissionGate cache,
      FullDocumentNetworkModelJsonDeserializer deserializer, ParameterPerformanceTracker parameterTracker) {
    // Each call returns a new ParameterDocumentStore; nothing is cached in this factory.
    return new ParameterDocumentStore(sessionProvider, restClientManager, config, uiUtils, cache, deserializer, parameterTracker);
  }
}
