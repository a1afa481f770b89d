/*
 * Dagger factory for an adapter that needs no dependencies. create() returns one shared factory,
 * while get() returns a new adapter on every call.
 */
package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

public final class InlineTopicPickerListAdapter_Factory implements Factory<InlineTopicPickerListAdapter> {
  @Override
  public InlineTopicPickerListAdapter get() {
    return newInstance();
  }

  public static InlineTopicPickerListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InlineTopicPickerListAdapter newInstance() {
    return new InlineTopicPickerListAdapter();
  }

  /**
   * The holder class is loaded on the first create() call, which makes the singleton lazy and
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final InlineTopicPickerListAdapter_Factory INSTANCE = new InlineTopicPickerListAdapter_Factory();
  }
}
