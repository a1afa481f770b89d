package com.zennetec.snowchat.network.handshake;

import c.c.e_2;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class EndLiveAgentHandshake_Factory implements e_2<EndLiveAgentHandshake> {
  private final a<AMBClient> ambClientProvider;

  private final a<String> channelIdProvider;

  private final a<String> sessionIdProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<ChatService> chatServiceProvider;

  private final a<MessageIdentifier> messageIdentifierProvider;

  public EndLiveAgentHandshake_Factory(a<AMBClient> ambClientProvider,
      a<String> channelIdProvider,
      a<String> sessionIdProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ChatService> chatServiceProvider,
      a<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  /**
   * Builds with the no-argument constructor and then sets dependencies as fields, so the
   * constructor must not rely on any of them.
   */
  @Override
  public EndLiveAgentHandshake get() {
    EndLiveAgentHandshake instance = newInstance();
    // Injection order mirrors EndLiveAgentHandshake_MembersInjector, so change both together to
    // keep field setup identical.
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    // Channel id, session id and chat service are handed over as providers, not values, so every
    // later read by the handshake goes through the provider.
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  /**
   * There are no null checks, so a null provider fails only when get() runs.
   */
  public static EndLiveAgentHandshake_Factory create(a<AMBClient> ambClientProvider,
      a<String> channelIdProvider,
      a<String> sessionIdProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ChatService> chatServiceProvider,
      a<MessageIdentifier> messageIdentifierProvider) {
    return new EndLiveAgentHandshake_Factory(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  public static EndLiveAgentHandshake newInstance() {
    return new EndLiveAgentHandshake();
  }
}
