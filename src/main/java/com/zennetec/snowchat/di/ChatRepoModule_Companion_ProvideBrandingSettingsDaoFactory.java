/*
 * Supplies a BrandingSettingsDao for injection by chaining two lookups. get obtains a ChatDatabase
 * from its provider, then the static provideBrandingSettingsDao passes it to
 * ChatRepoModule.Companion.provideBrandingSettingsDao. The factory keeps no DAO itself, so every
 * get repeats both steps.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.BrandingSettingsDao;
import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    // A null DAO from the companion method triggers a NullPointerException with this message, so
    // injected code never receives null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideBrandingSettingsDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrandingSettingsDao get() {
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }
}
