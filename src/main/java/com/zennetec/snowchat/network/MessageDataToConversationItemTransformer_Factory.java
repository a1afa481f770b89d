/*
 * Dagger factory for MessageDataToConversationItemTransformer, which it constructs from a
 * MessageIdentifier, a Moshi instance, a DateFormatUtils helper and a SessionContextDao. The four
 * providers are stored at construction and are not called there. get resolves each provider and
 * passes the values to the static newInstance, which calls the constructor in the same argument
 * order. The static create builds the factory itself from the four providers.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class MessageDataToConversationItemTransformer_Factory implements Factory<MessageDataToConversationItemTransformer> {
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public MessageDataToConversationItemTransformer_Factory(
      Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.moshiProvider = moshiProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public MessageDataToConversationItemTransformer get() {
    // Providers are resolved on every call in declaration order, so each get yields a fresh
    // transformer.
    return newInstance(messageIdentifierProvider.get(), moshiProvider.get(), dateUtilsProvider.get(), sessionContextDaoProvider.get());
  }

  public static MessageDataToConversationItemTransformer_Factory create(
      Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new MessageDataToConversationItemTransformer_Factory(messageIdentifierProvider, moshiProvider, dateUtilsProvider, sessionContextDaoProvider);
  }

  /**
   * The argument order must stay identical to the constructor's: identifier, Moshi, date helper,
   * then session DAO.
   */
  public static MessageDataToConversationItemTransformer newInstance(
      MessageIdentifier messageIdentifier, Moshi moshi, DateFormatUtils dateUtils,
      SessionContextDao sessionContextDao) {
    return new MessageDataToConversationItemTransformer(messageIdentifier, moshi, dateUtils, sessionContextDao);
  }
}
