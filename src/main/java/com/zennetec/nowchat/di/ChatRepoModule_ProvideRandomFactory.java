/*
 * Supplies a Random from the static ChatRepoModule.provideRandom, checked by
 * Preconditions.checkNotNull; with no dependencies, create hands back one shared factory, but each
 * get still calls the module again.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import java.util.Random;

public final class ChatRepoModule_ProvideRandomFactory implements Factory<Random> {
  @Override
  public Random get() {
    return provideRandom();
  }

  public static ChatRepoModule_ProvideRandomFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Random provideRandom() {
    Random random = ChatRepoModule.provideRandom();
    Preconditions.checkNotNull(random);
    return random;
  }

  private static final class InstanceHolder {
    private static final ChatRepoModule_ProvideRandomFactory INSTANCE = new ChatRepoModule_ProvideRandomFactory();
  }
}
