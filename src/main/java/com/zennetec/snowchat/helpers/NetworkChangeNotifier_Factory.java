/*
 * Dagger factory for NetworkChangeNotifier. get() resolves the stored Context provider and passes
 * the Context to newInstance, which wraps it in a new notifier on each call.
 */
package com.zennetec.snowchat.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkChangeNotifier_Factory implements Factory<NetworkChangeNotifier> {
  private final Provider<Context> appContextProvider;

  public NetworkChangeNotifier_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkChangeNotifier get() {
    // The Context is whatever the bound provider returns. Nothing here checks what kind of Context
    // it is.
    return newInstance(appContextProvider.get());
  }

  public static NetworkChangeNotifier_Factory create(Provider<Context> appContextProvider) {
    return new NetworkChangeNotifier_Factory(appContextProvider);
  }

  public static NetworkChangeNotifier newInstance(Context appContext) {
    return new NetworkChangeNotifier(appContext);
  }
}
