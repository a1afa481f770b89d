/*
 * Supplies an android.os.Handler from ChatServiceModule.Companion.provideMainThreadHandler through
 * one shared factory that holds no state, checking the module's result with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import android.os.Handler;

import c.c.Factory;
import c.c.Preconditions;

public final class ChatServiceModule_Companion_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  public static ChatServiceModule_Companion_ProvideMainThreadHandlerFactory create() {
    return ChatServiceModule_Companion_ProvideMainThreadHandlerFactory.InstanceHolder.INSTANCE;
  }

  public static Handler provideMainThreadHandler() {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideMainThreadHandler());
  }

  @Override
  public Handler get() {
    // Each get() calls the module method anew, and this class keeps no Handler of its own between
    // calls.
    return provideMainThreadHandler();
  }

  /**
   * Lazily built singleton: INSTANCE is created when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final ChatServiceModule_Companion_ProvideMainThreadHandlerFactory INSTANCE = new ChatServiceModule_Companion_ProvideMainThreadHandlerFactory();
  }
}
