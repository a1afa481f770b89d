/*
 * Supplies the Executor from ChatRepoModule.providesExecutor through the Factory interface, using
 * one shared factory instance that holds no state and checking each result with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import java.util.concurrent.Executor;

public final class ChatRepoModule_ProvidesExecutorFactory implements Factory<Executor> {
  public static ChatRepoModule_ProvidesExecutorFactory create() {
    return ChatRepoModule_ProvidesExecutorFactory.InstanceHolder.INSTANCE;
  }

  public static Executor providesExecutor() {
    return Preconditions.checkNotNull(
        ChatRepoModule.providesExecutor());
  }

  @Override
  public Executor get() {
    return providesExecutor();
  }

  /**
   * This holder class is initialized, and INSTANCE built, only when create() first reads it, so
   * every later create() returns the same object.
   */
  private static final class InstanceHolder {
    private static final ChatRepoModule_ProvidesExecutorFactory INSTANCE = new ChatRepoModule_ProvidesExecutorFactory();
  }
}
