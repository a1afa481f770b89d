/*
 * Dagger factory that builds ParameterAttachmentRepository, whatever the class name suggests.
 * get() resolves the ParameterDocumentStore provider on each call and passes the store to
 * newInstance, which constructs a new repository every time.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationEntityFactory
    implements Factory<ParameterAttachmentRepository> {
  private final Provider<ParameterDocumentStore> provider;

  public ApplicationEntityFactory(Provider<ParameterDocumentStore> provider) {
    this.provider = provider;
  }

  @Override
  public ParameterAttachmentRepository get() {
    return newInstance(provider.get());
  }

  public static ApplicationEntityFactory create(Provider<ParameterDocumentStore> provider) {
    return new ApplicationEntityFactory(provider);
  }

  public static ParameterAttachmentRepository newInstance(ParameterDocumentStore store) {
    return new ParameterAttachmentRepository(store);
  }
}
