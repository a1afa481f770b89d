package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.ConversationItemDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class RichControlHandler_Factory implements e_2<RichControlHandler> {
  private final a<ConversationItemDao> conversationItemDaoProvider;

  private final a<MessageIdentifier> messageIdentifierProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  public RichControlHandler_Factory(
      a<ConversationItemDao> conversationItemDaoProvider,
      a<MessageIdentifier> messageIdentifierProvider,
      a<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  /**
   * Fetches all three dependencies on each call, and the argument order here must match
   * newInstance and the constructor.
   */
  @Override
  public RichControlHandler get() {
    return newInstance(conversationItemDaoProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  /**
   * Returns a new factory on every call, and nothing is cached.
   */
  public static RichControlHandler_Factory create(
      a<ConversationItemDao> conversationItemDaoProvider,
      a<MessageIdentifier> messageIdentifierProvider,
      a<SessionContextDao> sessionContextDaoProvider) {
    return new RichControlHandler_Factory(conversationItemDaoProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * The parameter named MessageIdentifier shadows the type name inside this method, so the call
   * below passes the value, not the type.
   */
  public static RichControlHandler newInstance(ConversationItemDao conversationItemDao,
      MessageIdentifier MessageIdentifier, SessionContextDao sessionContextDao) {
    return new RichControlHandler(conversationItemDao, MessageIdentifier, sessionContextDao);
  }
}
