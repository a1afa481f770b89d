/*
 * Dagger factory for RichControlHandler, which depends on a ConversationItemDao, a
 * MessageIdentifier and a SessionContextDao. The three providers are stored when the factory is
 * made; each get() asks every provider for a current object and hands them to newInstance, which
 * calls the handler's constructor, so each call returns a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.ConversationItemDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class RichControlHandler_Factory implements Factory<RichControlHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public RichControlHandler_Factory(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public RichControlHandler get() {
    // Arguments go in constructor order: conversation DAO, message identifier, then session DAO;
    // the three have different types, so a mix-up fails to compile.
    return newInstance(conversationItemDaoProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  public static RichControlHandler_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new RichControlHandler_Factory(conversationItemDaoProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * Builds a handler from objects the caller already holds, with no provider lookups.
   */
  public static RichControlHandler newInstance(ConversationItemDao conversationItemDao,
      MessageIdentifier MessageIdentifier, SessionContextDao sessionContextDao) {
    return new RichControlHandler(conversationItemDao, MessageIdentifier, sessionContextDao);
  }
}
