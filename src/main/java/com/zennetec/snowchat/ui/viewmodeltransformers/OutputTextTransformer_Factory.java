/*
 * Creates OutputTextTransformer objects without dependencies. create hands out one factory, built
 * lazily when InstanceHolder is first touched, and get and newInstance build a new transformer
 * each time.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class OutputTextTransformer_Factory implements Factory<OutputTextTransformer> {
  @Override
  public OutputTextTransformer get() {
    return newInstance();
  }

  public static OutputTextTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutputTextTransformer newInstance() {
    return new OutputTextTransformer();
  }

  private static final class InstanceHolder {
    private static final OutputTextTransformer_Factory INSTANCE = new OutputTextTransformer_Factory();
  }
}
