/*
 * Supplies a channel id String to the graph by delegating to the NetModule companion object, which
 * receives the StartSessionInformation provider itself rather than a resolved value.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class NetModule_Companion_ProvideChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideChannelIdFactory(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // The provider is passed on unresolved, so whether and when session information is fetched is
    // up to the companion method; the result is not null-checked here.
    return provideChannelId(startSessionInformationProvider);
  }

  public static NetModule_Companion_ProvideChannelIdFactory create(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideChannelId(Provider<StartSessionInformation> startSessionInformationProvider) {
    return NetModule.Companion.provideChannelId(startSessionInformationProvider);
  }
}
