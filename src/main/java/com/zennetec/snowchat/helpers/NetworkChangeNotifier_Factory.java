package com.zennetec.snowchat.helpers;

import android.content.Context;

import c.c.e_2;

import f.a.a;

public final class NetworkChangeNotifier_Factory implements e_2<NetworkChangeNotifier> {
  private final a<Context> appContextProvider;

  public NetworkChangeNotifier_Factory(a<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkChangeNotifier get() {
    // Each call builds a new notifier from whatever Context the provider returns then. This
    // factory keeps no instance of its own.
    return newInstance(appContextProvider.get());
  }

  public static NetworkChangeNotifier_Factory create(a<Context> appContextProvider) {
    return new NetworkChangeNotifier_Factory(appContextProvider);
  }

  public static NetworkChangeNotifier newInstance(Context appContext) {
    return new NetworkChangeNotifier(appContext);
  }
}
