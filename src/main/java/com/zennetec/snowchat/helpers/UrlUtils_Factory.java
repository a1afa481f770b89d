/*
 * Dagger factory for UrlUtils. It passes the base-URL Provider<String> through unresolved: get()
 * and newInstance both hand the provider object itself to UrlUtils, so no URL string is read while
 * building.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlUtils_Factory implements Factory<UrlUtils> {
  private final Provider<String> baseUrlProvider;

  public UrlUtils_Factory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UrlUtils get() {
    return newInstance(baseUrlProvider);
  }

  public static UrlUtils_Factory create(Provider<String> baseUrlProvider) {
    return new UrlUtils_Factory(baseUrlProvider);
  }

  public static UrlUtils newInstance(Provider<String> baseUrl) {
    return new UrlUtils(baseUrl);
  }
}
