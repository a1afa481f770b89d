package com.zennetec.mobilesky.parameter;

import c.c.e_2;

import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.repository.ParameterInputStore;

import f.a.a;

/**
 * Each get() resolves both stores and builds a new ParameterValidationLiveData. The two stores are
 * passed to the constructor in the same order as they are declared.
 */
public final class ParameterManagerFactory implements e_2<ParameterValidationLiveData> {
  private final a<ParameterInputStore> inputStoreProvider;

  private final a<ParameterDocumentStore> documentStoreProvider;

  public ParameterManagerFactory(a<ParameterInputStore> inputStoreProvider, a<ParameterDocumentStore> documentStoreProvider) {
    this.inputStoreProvider = inputStoreProvider;
    this.documentStoreProvider = documentStoreProvider;
  }

  @Override
  public ParameterValidationLiveData get() {
    return newInstance(inputStoreProvider.get(), documentStoreProvider.get());
  }

  public static ParameterManagerFactory create(a<ParameterInputStore> inputStoreProvider, a<ParameterDocumentStore> documentStoreProvider) {
    return new ParameterManagerFactory(inputStoreProvider, documentStoreProvider);
  }

  public static ParameterValidationLiveData newInstance(ParameterInputStore store, ParameterDocumentStore documentStore) {
    return new ParameterValidationLiveData(store, documentStore);
  }
}
