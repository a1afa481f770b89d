/*
 * Creates LinkTransformer objects that take no dependencies. create always returns the single
 * factory held in InstanceHolder, while get builds a fresh transformer on each call.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class LinkTransformer_Factory implements Factory<LinkTransformer> {
  @Override
  public LinkTransformer get() {
    return newInstance();
  }

  public static LinkTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkTransformer newInstance() {
    return new LinkTransformer();
  }

  private static final class InstanceHolder {
    private static final LinkTransformer_Factory INSTANCE = new LinkTransformer_Factory();
  }
}
