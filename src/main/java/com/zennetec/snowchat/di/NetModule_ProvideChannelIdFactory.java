/*
 * Binds a channel id String by passing the StartSessionInformation provider, unresolved, to the
 * static NetModule.provideChannelId rather than to a companion object.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class NetModule_ProvideChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_ProvideChannelIdFactory(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // Because the provider itself is forwarded, session information is fetched only when NetModule
    // calls it; the returned id is not null-checked, so a null would be passed on as is.
    return provideChannelId(startSessionInformationProvider);
  }

  public static NetModule_ProvideChannelIdFactory create(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_ProvideChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideChannelId(
      Provider<StartSessionInformation> startSessionInformationProvider) {
    return NetModule.provideChannelId(startSessionInformationProvider);
  }
}
