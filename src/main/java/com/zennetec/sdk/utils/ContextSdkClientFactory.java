/*
 * Dagger factory that builds an UploadHelper from a Context and an OkHttpClient. get looks both up
 * through providers, while newInstance takes them directly.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextSdkClientFactory implements Factory<UploadHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public ContextSdkClientFactory(
      Provider<Context> contextProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UploadHelper get() {
    // Queries both providers on every call and constructs a new UploadHelper from their results.
    return newInstance(contextProvider.get(), clientProvider.get());
  }

  public static ContextSdkClientFactory create(
      Provider<Context> contextProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    return new ContextSdkClientFactory(contextProvider, clientProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static UploadHelper newInstance(Context context, okhttp3.OkHttpClient client) {
    return new UploadHelper(context, client);
  }
}
