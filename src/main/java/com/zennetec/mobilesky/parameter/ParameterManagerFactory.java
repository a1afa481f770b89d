/*
 * Builds a new ParameterValidationLiveData on every get() from a ParameterInputStore and a
 * ParameterDocumentStore, resolving both at that moment. create() wraps the two providers, and
 * newInstance() is the direct constructor path used by get().
 */
package com.zennetec.mobilesky.parameter;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.repository.ParameterInputStore;

import javax.inject.Provider;

public final class ParameterManagerFactory implements Factory<ParameterValidationLiveData> {
  private final Provider<ParameterInputStore> inputStoreProvider;

  private final Provider<ParameterDocumentStore> documentStoreProvider;

  public ParameterManagerFactory(Provider<ParameterInputStore> inputStoreProvider, Provider<ParameterDocumentStore> documentStoreProvider) {
    this.inputStoreProvider = inputStoreProvider;
    this.documentStoreProvider = documentStoreProvider;
  }

  @Override
  public ParameterValidationLiveData get() {
    return newInstance(inputStoreProvider.get(), documentStoreProvider.get());
  }

  public static ParameterManagerFactory create(Provider<ParameterInputStore> inputStoreProvider, Provider<ParameterDocumentStore> documentStoreProvider) {
    return new ParameterManagerFactory(inputStoreProvider, documentStoreProvider);
  }

  /**
   * Argument order, input store then document store, must match the ParameterValidationLiveData
   * constructor.
   */
  public static ParameterValidationLiveData newInstance(ParameterInputStore store, ParameterDocumentStore documentStore) {
    return new ParameterValidationLiveData(store, documentStore);
  }
}
