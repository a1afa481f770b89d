/*
 * Static providers for shared objects. They supply an RxJava I/O scheduler, the property reader
 * and file-store manager from the instance returned by getInstance(), and two Single<String>
 * streams mapped from getToken2().
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.FirebaseTokenProvider;

import com.zennetec.sdk.ServiceNowSdk;

import com.zennetec.sdk.utils.PreferencesProvider;

import com.zennetec.sdk.properties.AppProperties;

import io.reactivex.schedulers.Schedulers;

public abstract class ServiceProviders {
  static io.reactivex.Scheduler provideScheduler() {
    // Schedulers.io() is RxJava's shared pool for blocking work, so every call returns the same
    // scheduler object.
    return Schedulers.io();
  }

  static AppProperties provideSdkProperties() {
    // getInstance() is called at each invocation, not cached, so this reads whatever SDK instance
    // exists at that moment.
    return ServiceNowSdk.getInstance().getPropertyReader();
  }

  static PreferencesProvider provideSdkSettings() {
    // The file-store manager is returned as a PreferencesProvider, read through the same
    // getInstance() call as the property reader.
    return ServiceNowSdk.getInstance().getFileStoreManager();
  }

  /**
   * The lambda keeps the FCM token of each getToken2() value; provideStringStreamB keeps the
   * instance id.
   */
  static io.reactivex.Single<String> provideStringStreamA(FirebaseTokenProvider firebaseFoobarProvider) {
    return firebaseFoobarProvider.getToken2().map(tokens -> tokens.token);
  }

  static io.reactivex.Single<String> provideStringStreamB(FirebaseTokenProvider firebaseFoobarProvider) {
    // Makes its own getToken2() call, separate from the one in provideStringStreamA, so the two
    // Singles are independent streams.
    return firebaseFoobarProvider.getToken2().map(tokens -> tokens.instanceId);
  }
}
