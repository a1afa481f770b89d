/*
 * Builds ThemeColors from the NowChat instance through ApplicationModule.INSTANCE; get fetches
 * NowChat from the Provider on every call, and create wraps the given Provider in a new instance.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.ui.models.ThemeColors;

import e.a.Provider;

public final class ApplicationModule_ProvideCustomThemeColorsFactory implements Factory<ThemeColors> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideCustomThemeColorsFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public ThemeColors get() {
    return provideCustomThemeColors(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideCustomThemeColorsFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideCustomThemeColorsFactory(nowChatProvider);
  }

  /**
   * The module result is returned as is, without a null check, so a null ThemeColors reaches the
   * caller unchanged.
   */
  public static ThemeColors provideCustomThemeColors(NowChat nowChat) {
    return ApplicationModule.INSTANCE.provideCustomThemeColors(nowChat);
  }
}
