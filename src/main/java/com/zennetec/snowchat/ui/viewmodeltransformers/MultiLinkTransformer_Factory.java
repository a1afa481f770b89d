/*
 * Creates MultiLinkTransformer objects, which need no dependencies. The factory is one shared
 * instance created on first access to InstanceHolder, and each get call builds a new transformer.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class MultiLinkTransformer_Factory implements Factory<MultiLinkTransformer> {
  @Override
  public MultiLinkTransformer get() {
    return newInstance();
  }

  public static MultiLinkTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiLinkTransformer newInstance() {
    return new MultiLinkTransformer();
  }

  private static final class InstanceHolder {
    private static final MultiLinkTransformer_Factory INSTANCE = new MultiLinkTransformer_Factory();
  }
}
