/*
 * Supplies a BrandingSettingsDao by asking the ChatDatabase provider for a database and passing it
 * to ChatRepoModule.provideBrandingSettingsDao. The database is fetched on every get(), so whether
 * the same database is reused depends on the provider handed in.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.BrandingSettingsDao;
import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {

  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideBrandingSettingsDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideBrandingSettingsDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    // If the module returns a null DAO, NullPointerException is thrown here instead of the null
    // reaching the injection site.
    return Preconditions.checkNotNull(ChatRepoModule.provideBrandingSettingsDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrandingSettingsDao get() {
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }
}
