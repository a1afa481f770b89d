/*
 * Supplies an Executor from the static ChatRepoModule.providesExecutor and rejects null. It needs
 * no inputs, so it hands out one factory instance, which the JVM creates once when InstanceHolder
 * is first used.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ChatRepoModule_ProvidesExecutorFactory implements Factory<Executor> {

  public static ChatRepoModule_ProvidesExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor providesExecutor() {
    return Preconditions.checkNotNull(ChatRepoModule.providesExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Executor get() {
    // Nothing is cached: every get() calls the module method again.
    return providesExecutor();
  }

  private static final class InstanceHolder {
    private static final ChatRepoModule_ProvidesExecutorFactory INSTANCE = new ChatRepoModule_ProvidesExecutorFactory();
  }
}
