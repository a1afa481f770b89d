package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.FirebaseTokenProvider;

import com.zennetec.sdk.ServiceNowSdk;

import com.zennetec.sdk.utils.PreferencesProvider;

import com.zennetec.sdk.properties.AppProperties;

import e.b.h0.a;

/**
 * Static providers that need no module instance.
 */
public abstract class ServiceProviders {
  static e.b.s provideScheduler() {
    return a.c();
  }

  /**
   * Goes through ServiceNowSdk.getInstance() on every call rather than holding a reference.
   */
  static AppProperties provideSdkProperties() {
    return ServiceNowSdk.getInstance().getPropertyReader();
  }

  static PreferencesProvider provideSdkSettings() {
    return ServiceNowSdk.getInstance().getFileStoreManager();
  }

  /**
   * The lambda keeps the first element of each getToken2() value; provideStringStreamB keeps the
   * second.
   */
  static e.b.t<String> provideStringStreamA(FirebaseTokenProvider firebaseFoobarProvider) {
    return firebaseFoobarProvider.getToken2().z(tokens -> tokens.first);
  }

  static e.b.t<String> provideStringStreamB(FirebaseTokenProvider firebaseFoobarProvider) {
    return firebaseFoobarProvider.getToken2().z(tokens -> tokens.second);
  }
}
