package com.zennetec.snowchat.network.handshake;

import c.b_2;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

/**
 * The static setters below are shared by the Start and End handshake factories and injectors, and
 * they take Handshake so that they accept both subclasses.
 */
public final class Handshake_MembersInjector implements b_2<Handshake> {
  private final a<AMBClient> ambClientProvider;

  private final a<String> channelIdProvider;

  private final a<String> sessionIdProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<ChatService> chatServiceProvider;

  private final a<MessageIdentifier> messageIdentifierProvider;

  public Handshake_MembersInjector(a<AMBClient> ambClientProvider,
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

  public static b_2<Handshake> create(a<AMBClient> ambClientProvider,
      a<String> channelIdProvider,
      a<String> sessionIdProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ChatService> chatServiceProvider,
      a<MessageIdentifier> messageIdentifierProvider) {
    return new Handshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  /**
   * Resolves the AMB client, DAO and message identifier now, while channel id, session id and chat
   * service stay as providers for later reads.
   */
  @Override
  public void injectMembers(Handshake instance) {
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
    injectSessionIdProvider(instance, sessionIdProvider);
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectChatServiceProvider(instance, chatServiceProvider);
    injectMessageIdentifier(instance, messageIdentifierProvider.get());
  }

  /**
   * Writes the field directly, so ambClient and the other targets must stay visible from this
   * package, and making them private breaks every injector here.
   */
  public static void injectAmbClient(Handshake instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  /**
   * Stores the provider itself and reads nothing here, so a null provider surfaces only when the
   * handshake uses it.
   */
  public static void injectChannelIdProvider(Handshake instance,
      a<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }

  public static void injectSessionIdProvider(Handshake instance,
      a<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectSessionContextDao(Handshake instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  public static void injectChatServiceProvider(Handshake instance,
      a<ChatService> chatServiceProvider) {
    instance.chatServiceProvider = chatServiceProvider;
  }

  public static void injectMessageIdentifier(Handshake instance,
      MessageIdentifier messageIdentifier) {
    instance.messageIdentifier = messageIdentifier;
  }
}
