/*
 * Dagger factory for ConversationHistoryTransformer. get() resolves a MessageIdentifier and a
 * message-data-to-conversation-item transformer, then passes both to newInstance, which builds a
 * new transformer from them in that order.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryTransformer_Factory implements Factory<ConversationHistoryTransformer> {
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  public ConversationHistoryTransformer_Factory(
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
  }

  @Override
  public ConversationHistoryTransformer get() {
    // Both providers are called on every get(), so any unscoped dependency is created again for
    // each transformer built.
    return newInstance(messageIdentifierProvider.get(), messageDataToConversationItemTransformerProvider.get());
  }

  public static ConversationHistoryTransformer_Factory create(
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    return new ConversationHistoryTransformer_Factory(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
  }

  /**
   * Takes already-built collaborators, so callers can construct a transformer without providers.
   * The argument order matches the constructor.
   */
  public static ConversationHistoryTransformer newInstance(
      MessageIdentifier messageIdentifier,
      MessageDataToConversationItemTransformer messageDataToConversationItemTransformer) {
    return new ConversationHistoryTransformer(messageIdentifier, messageDataToConversationItemTransformer);
  }
}
