/*
 * Supplies the consumer account id String by handing the StartSessionInformation provider itself,
 * not a resolved value, to ChatServiceModule.Companion.provideConsumerAccountId.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.network.StartSessionInformation;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideConsumerAccountIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_Companion_ProvideConsumerAccountIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider is passed unresolved, so this factory never calls get() on it; when, and
    // whether, the session information is read is up to the module method. Its result is returned
    // without Preconditions.checkNotNull.
    return provideConsumerAccountId(startSessionResponseProvider);
  }

  public static ChatServiceModule_Companion_ProvideConsumerAccountIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_Companion_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
  }

  public static String provideConsumerAccountId(
      Provider<StartSessionInformation> startSessionResponse) {
    return ChatServiceModule.Companion.provideConsumerAccountId(startSessionResponse);
  }
}
