package com.zennetec.mobilesky.repository;

import c.c.e_2;

import f.a.a;

/**
 * Each get() resolves a fresh ParameterDocumentStore and builds a new
 * ParameterAttachmentRepository from it.
 */
public final class ApplicationEntityFactory
    implements e_2<ParameterAttachmentRepository> {
  private final a<ParameterDocumentStore> provider;

  public ApplicationEntityFactory(a<ParameterDocumentStore> provider) {
    this.provider = provider;
  }

  @Override
  public ParameterAttachmentRepository get() {
    return newInstance(provider.get());
  }

  public static ApplicationEntityFactory create(a<ParameterDocumentStore> provider) {
    return new ApplicationEntityFactory(provider);
  }

  public static ParameterAttachmentRepository newInstance(ParameterDocumentStore store) {
    return new ParameterAttachmentRepository(store);
  }
}
