/*
 * Produces a String from NowChat through ApplicationModule.INSTANCE.provideClientType; get pulls
 * NowChat from the Provider on every call, and create wraps that Provider.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.NowChat;

import e.a.Provider;

public final class ApplicationModule_ProvideClientTypeFactory implements Factory<String> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideClientTypeFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return provideClientType(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideClientTypeFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideClientTypeFactory(nowChatProvider);
  }

  /**
   * No null check is applied here, so whatever the module returns, null included, reaches the
   * caller.
   */
  public static String provideClientType(NowChat nowChat) {
    return ApplicationModule.INSTANCE.provideClientType(nowChat);
  }
}
