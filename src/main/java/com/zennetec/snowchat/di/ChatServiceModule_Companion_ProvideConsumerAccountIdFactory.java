/*
 * Supplies a String from ChatServiceModule.Companion.provideConsumerAccountId, handing the module
 * the StartSessionInformation provider itself rather than a resolved value.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideConsumerAccountIdFactory implements Factory<String> {

  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_Companion_ProvideConsumerAccountIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  public static ChatServiceModule_Companion_ProvideConsumerAccountIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_Companion_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
  }

  /**
   * Because the Provider is passed through unresolved, the module controls when, and whether,
   * StartSessionInformation is fetched. There is no non-null check, so a null String can reach the
   * caller.
   */
  public static String provideConsumerAccountId(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return ChatServiceModule.Companion.provideConsumerAccountId(startSessionResponseProvider);
  }

  @Override
  public String get() {
    return provideConsumerAccountId(startSessionResponseProvider);
  }
}
