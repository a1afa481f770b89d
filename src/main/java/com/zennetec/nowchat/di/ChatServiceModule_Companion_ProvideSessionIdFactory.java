/*
 * Supplies the session id String by passing the StartSessionInformation provider, unresolved, to
 * ChatServiceModule.Companion.provideSessionId.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.network.StartSessionInformation;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_Companion_ProvideSessionIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // Because the provider is passed rather than its value, get() here never reads the session
    // information itself; any lookup happens inside the module method. The result is returned
    // without Preconditions.checkNotNull.
    return provideSessionId(startSessionResponseProvider);
  }

  public static ChatServiceModule_Companion_ProvideSessionIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_Companion_ProvideSessionIdFactory(startSessionResponseProvider);
  }

  public static String provideSessionId(Provider<StartSessionInformation> startSessionResponse) {
    return ChatServiceModule.Companion.provideSessionId(startSessionResponse);
  }
}
