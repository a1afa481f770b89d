package com.zennetec.snowchat.helpers;

import c.c.e_2;

import f.a.a;

public final class UrlUtils_Factory implements e_2<UrlUtils> {
  private final a<String> baseUrlProvider;

  public UrlUtils_Factory(a<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UrlUtils get() {
    // The provider itself is passed, not a value from it, so no base URL is read here.
    return newInstance(baseUrlProvider);
  }

  public static UrlUtils_Factory create(a<String> baseUrlProvider) {
    return new UrlUtils_Factory(baseUrlProvider);
  }

  public static UrlUtils newInstance(a<String> baseUrl) {
    return new UrlUtils(baseUrl);
  }
}
