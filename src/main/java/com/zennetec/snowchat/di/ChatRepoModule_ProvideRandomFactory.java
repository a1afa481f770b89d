/*
 * Supplies a Random from ChatRepoModule.provideRandom. It needs no inputs, so one shared factory
 * instance, created on the first create() call, serves all requests.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

public final class ChatRepoModule_ProvideRandomFactory implements Factory<Random> {

  public static ChatRepoModule_ProvideRandomFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Random provideRandom() {
    return Preconditions.checkNotNull(ChatRepoModule.provideRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Random get() {
    // Each get() calls the module again, and nothing here keeps the Random it returns.
    return provideRandom();
  }

  private static final class InstanceHolder {
    private static final ChatRepoModule_ProvideRandomFactory INSTANCE = new ChatRepoModule_ProvideRandomFactory();
  }
}
