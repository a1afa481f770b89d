package com.zennetec.snowchat.network;

import c.c.e_2;

import f.a.a;

public final class ConversationHistoryTransformer_Factory implements e_2<ConversationHistoryTransformer> {
  private final a<MessageIdentifier> messageIdentifierProvider;

  private final a<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  public ConversationHistoryTransformer_Factory(
      a<MessageIdentifier> messageIdentifierProvider,
      a<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
  }

  @Override
  public ConversationHistoryTransformer get() {
    // Both collaborators are fetched per call, so each new transformer gets whatever instances the
    // providers return at that moment.
    return newInstance(messageIdentifierProvider.get(), messageDataToConversationItemTransformerProvider.get());
  }

  public static ConversationHistoryTransformer_Factory create(
      a<MessageIdentifier> messageIdentifierProvider,
      a<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    return new ConversationHistoryTransformer_Factory(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
  }

  /**
   * Parameter order must match the ConversationHistoryTransformer constructor. The two types
   * differ, so a swap fails to compile.
   */
  public static ConversationHistoryTransformer newInstance(
      MessageIdentifier messageIdentifier,
      MessageDataToConversationItemTransformer messageDataToConversationItemTransformer) {
    return new ConversationHistoryTransformer(messageIdentifier, messageDataToConversationItemTransformer);
  }
}
