/*
 * Creates HtmlTransformer objects with no dependencies. create returns one shared factory, built
 * lazily through InstanceHolder, and get makes a new transformer on each call.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class HtmlTransformer_Factory implements Factory<HtmlTransformer> {
  @Override
  public HtmlTransformer get() {
    return newInstance();
  }

  public static HtmlTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlTransformer newInstance() {
    return new HtmlTransformer();
  }

  private static final class InstanceHolder {
    private static final HtmlTransformer_Factory INSTANCE = new HtmlTransformer_Factory();
  }
}
