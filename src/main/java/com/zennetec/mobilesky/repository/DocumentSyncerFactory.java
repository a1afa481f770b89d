package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;

import f.a.a;

/**
 * Each get() builds a new ParameterInputStore. The document store and SDK are resolved here, and
 * the UiRulesProcessor provider is passed on unresolved.
 */
public final class DocumentSyncerFactory
    implements e_2<ParameterInputStore> {
  private final a<ParameterDocumentStore> sourceProvider;

  private final a<UiRulesProcessor> sessionProvider;

  private final a<ServiceNowSdk> restClientManagerProvider;

  public DocumentSyncerFactory(a<ParameterDocumentStore> sourceProvider,
      a<UiRulesProcessor> sessionProvider,
      a<ServiceNowSdk> restClientManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
    this.restClientManagerProvider = restClientManagerProvider;
  }

  @Override
  public ParameterInputStore get() {
    // sessionProvider is handed over without get(), so the UiRulesProcessor is obtained later by
    // ParameterInputStore.
    return newInstance(sourceProvider.get(), sessionProvider, restClientManagerProvider.get());
  }

  public static DocumentSyncerFactory create(a<ParameterDocumentStore> sourceProvider,
      a<UiRulesProcessor> sessionProvider,
      a<ServiceNowSdk> restClientManagerProvider) {
    return new DocumentSyncerFactory(sourceProvider, sessionProvider, restClientManagerProvider);
  }

  public static ParameterInputStore newInstance(ParameterDocumentStore source,
      a<UiRulesProcessor> sessionProvider, ServiceNowSdk restClientManager) {
    return new ParameterInputStore(source, sessionProvider, restClientManager);
  }
}
