/*
 * Dagger factory that builds ParameterInputStore, whatever the class name suggests. get() resolves
 * the ParameterDocumentStore and SDK client providers, forwards the UiRulesProcessor provider
 * unresolved, and newInstance constructs a new store from them.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;

import javax.inject.Provider;

public final class DocumentSyncerFactory
    implements Factory<ParameterInputStore> {
  private final Provider<ParameterDocumentStore> sourceProvider;

  private final Provider<UiRulesProcessor> sessionProvider;

  private final Provider<ServiceNowSdk> restClientManagerProvider;

  public DocumentSyncerFactory(Provider<ParameterDocumentStore> sourceProvider,
      Provider<UiRulesProcessor> sessionProvider,
      Provider<ServiceNowSdk> restClientManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
    this.restClientManagerProvider = restClientManagerProvider;
  }

  @Override
  public ParameterInputStore get() {
    // sessionProvider stays lazy; the other two providers are resolved on every call.
    return newInstance(sourceProvider.get(), sessionProvider, restClientManagerProvider.get());
  }

  public static DocumentSyncerFactory create(Provider<ParameterDocumentStore> sourceProvider,
      Provider<UiRulesProcessor> sessionProvider,
      Provider<ServiceNowSdk> restClientManagerProvider) {
    return new DocumentSyncerFactory(sourceProvider, sessionProvider, restClientManagerProvider);
  }

  /**
   * Each call returns a new ParameterInputStore; only the UiRulesProcessor argument is a provider.
   */
  public static ParameterInputStore newInstance(ParameterDocumentStore source,
      Provider<UiRulesProcessor> sessionProvider, ServiceNowSdk restClientManager) {
    return new ParameterInputStore(source, sessionProvider, restClientManager);
  }
}
