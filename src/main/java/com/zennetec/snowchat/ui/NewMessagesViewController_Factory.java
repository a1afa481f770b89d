/*
 * Dagger factory with no dependencies. create() returns one shared factory instance, and each
 * get() returns a new controller.
 */
package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

public final class NewMessagesViewController_Factory implements Factory<NewMessagesViewController> {
  @Override
  public NewMessagesViewController get() {
    return newInstance();
  }

  public static NewMessagesViewController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMessagesViewController newInstance() {
    return new NewMessagesViewController();
  }

  /**
   * Holder idiom. The JVM initializes INSTANCE once, the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final NewMessagesViewController_Factory INSTANCE = new NewMessagesViewController_Factory();
  }
}
