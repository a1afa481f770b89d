/*
 * Supplies FullDocumentNetworkModelJsonDeserializer by passing the ServiceNowSdk to
 * AppModule.provideDocumentDeserializer. get() takes the SDK from its provider every time and
 * delegates to the static provideInstance, so the module is asked again on each call and no result
 * is cached.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDocumentDeserializerFactory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public FullDocumentDeserializerFactory(
      AppModule module,
      Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    return provideInstance(module, sdkProvider.get());
  }

  public static FullDocumentNetworkModelJsonDeserializer provideInstance(
      AppModule module, ServiceNowSdk sdk) {
    // A null deserializer from the module fails here with a NullPointerException and never reaches
    // the consumer.
    return Preconditions.checkNotNull(module.provideDocumentDeserializer(sdk),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FullDocumentDeserializerFactory create(
      AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    return new FullDocumentDeserializerFactory(module, sdkProvider);
  }
}
