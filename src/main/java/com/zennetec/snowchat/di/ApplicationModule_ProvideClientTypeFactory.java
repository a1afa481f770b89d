/*
 * Supplies a String binding, obtained from ApplicationModule.provideClientType with the SnowChat
 * instance from its provider.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;

import javax.inject.Provider;

public final class ApplicationModule_ProvideClientTypeFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<SnowChat> snowChatProvider;

  public ApplicationModule_ProvideClientTypeFactory(ApplicationModule module,
      Provider<SnowChat> snowChatProvider) {
    this.module = module;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public String get() {
    // The module method is called anew on every get(), and no result is cached.
    return provideClientType(module, snowChatProvider.get());
  }

  public static ApplicationModule_ProvideClientTypeFactory create(ApplicationModule module,
      Provider<SnowChat> snowChatProvider) {
    return new ApplicationModule_ProvideClientTypeFactory(module, snowChatProvider);
  }

  public static String provideClientType(ApplicationModule instance, SnowChat snowChat) {
    // Returned without a null check, so a null from the module reaches the injection site
    // unchanged.
    return instance.provideClientType(snowChat);
  }
}
