/*
 * Supplies a Random from ChatRepoModule.Companion.provideRandom, which takes no inputs. Because of
 * that, create returns one shared factory rather than building a new one each time.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

public final class ChatRepoModule_Companion_ProvideRandomFactory implements Factory<Random> {
  @Override
  public Random get() {
    return provideRandom();
  }

  public static ChatRepoModule_Companion_ProvideRandomFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Random provideRandom() {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChatRepoModule_Companion_ProvideRandomFactory INSTANCE = new ChatRepoModule_Companion_ProvideRandomFactory();
  }
}
