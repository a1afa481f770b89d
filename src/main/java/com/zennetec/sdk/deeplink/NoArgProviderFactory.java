/*
 * Same pattern for DeepLinkHelper: one lazily created shared factory, whose get and newInstance
 * both return a fresh DeepLinkHelper on each call.
 */
package com.zennetec.sdk.deeplink;

import dagger.internal.Factory;

public final class NoArgProviderFactory implements Factory<DeepLinkHelper> {
  private static final class NoArgFactoryHolder {
    private static final NoArgProviderFactory instance = new NoArgProviderFactory();
  }

  public static NoArgProviderFactory getInstance() {
    return NoArgFactoryHolder.instance;
  }

  public static DeepLinkHelper newInstance() {
    return new DeepLinkHelper();
  }

  @Override
  public DeepLinkHelper get() {
    return newInstance();
  }
}
