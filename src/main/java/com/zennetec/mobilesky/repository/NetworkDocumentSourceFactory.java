package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.mobilesky.parameter.ParameterPerformanceTracker;
import com.zennetec.mobilesky.repository.paging.LocationPermissionGate;
import com.zennetec.mobilesky.ui.utils.LocationHelper;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.utils.Clock;

import f.a.a;

/**
 * Each get() builds a new ParameterDocumentStore. Only the UiRulesProcessor provider stays
 * unresolved; every other dependency is obtained at this call.
 */
public final class NetworkDocumentSourceFactory
    implements e_2<ParameterDocumentStore> {
  private final a<UiRulesProcessor> sessionProvider;

  private final a<ServiceNowSdk> restClientManagerProvider;

  private final a<Clock> configProvider;

  private final a<LocationHelper> uiUtilsProvider;

  private final a<LocationPermissionGate> cacheProvider;

  private final a<FullDocumentNetworkModelJsonDeserializer> deserializerProvider;

  private final a<ParameterPerformanceTracker> parameterProvider;

  public NetworkDocumentSourceFactory(a<UiRulesProcessor> sessionProvider,
      a<ServiceNowSdk> restClientManagerProvider,
      a<Clock> configProvider, a<LocationHelper> uiUtilsProvider,
      a<LocationPermissionGate> cacheProvider,
      a<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      a<ParameterPerformanceTracker> parameterProvider) {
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
    // Argument order must match the ParameterDocumentStore constructor. sessionProvider is the one
    // argument passed without get().
    return newInstance(sessionProvider, restClientManagerProvider.get(), configProvider.get(), uiUtilsProvider.get(), cacheProvider.get(), deserializerProvider.get(), parameterProvider.get());
  }

  public static NetworkDocumentSourceFactory create(
      a<UiRulesProcessor> sessionProvider,
      a<ServiceNowSdk> restClientManagerProvider,
      a<Clock> configProvider, a<LocationHelper> uiUtilsProvider,
      a<LocationPermissionGate> cacheProvider,
      a<FullDocumentNetworkModelJsonDeserializer> deserializerProvider,
      a<ParameterPerformanceTracker> parameterProvider) {
    return new NetworkDocumentSourceFactory(sessionProvider, restClientManagerProvider, configProvider, uiUtilsProvider, cacheProvider, deserializerProvider, parameterProvider);
  }

  public static ParameterDocumentStore newInstance(
      a<UiRulesProcessor> sessionProvider, ServiceNowSdk restClientManager,
      Clock config, LocationHelper uiUtils, LocationPermissionGate cache,
      FullDocumentNetworkModelJsonDeserializer deserializer, ParameterPerformanceTracker parameterTracker) {
    // Field names differ from the constructor's parameter roles, so match by type, not by name,
    // when changing the order.
    return new ParameterDocumentStore(sessionProvider, restClientManager, config, uiUtils, cache, deserializer, parameterTracker);
  }
}
