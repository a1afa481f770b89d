/*
 * Obtains a BrandingSettingsDao from the ChatDatabase supplied by its Provider, calling the static
 * ChatRepoModule.provideBrandingSettingsDao. get reads the Provider on every call, while the
 * static method lets a caller that already holds a ChatDatabase skip the Provider.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;

import e.a.Provider;

public final class ChatRepoModule_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideBrandingSettingsDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public BrandingSettingsDao get() {
    // Nothing is cached in this class; any reuse of the database or DAO depends on the Provider
    // and the module.
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_ProvideBrandingSettingsDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    BrandingSettingsDao dao = ChatRepoModule.provideBrandingSettingsDao(chatDatabase);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
