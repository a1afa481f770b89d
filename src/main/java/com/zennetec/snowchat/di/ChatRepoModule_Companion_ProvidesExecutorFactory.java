/*
 * Supplies an Executor to Dagger by calling ChatRepoModule.Companion.providesExecutor and
 * rejecting a null result. The factory takes no inputs, so one shared instance serves every
 * request.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ChatRepoModule_Companion_ProvidesExecutorFactory implements Factory<Executor> {

  public static ChatRepoModule_Companion_ProvidesExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor providesExecutor() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.providesExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Executor get() {
    return providesExecutor();
  }

  private static final class InstanceHolder {
    private static final ChatRepoModule_Companion_ProvidesExecutorFactory INSTANCE = new ChatRepoModule_Companion_ProvidesExecutorFactory();
  }
}
