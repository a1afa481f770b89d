/*
 * Dagger members injector for the Handshake base type, setting six fields directly on the
 * instance, which shows those fields are visible within this package. injectMembers resolves the
 * AMB client, session DAO and message identifier at injection time, while the channel id, session
 * id and chat service are stored as providers for the handshake to query later. The static setters
 * are public and take a Handshake, and the factories and injectors of EndLiveAgentHandshake and
 * StartLiveAgentHandshake call them on their own objects. Any field added to Handshake needs a
 * setter here and a matching call in each of those classes.
 */
package com.zennetec.snowchat.network.handshake;

import dagger.MembersInjector;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class Handshake_MembersInjector implements MembersInjector<Handshake> {
  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  /**
   * channelIdProvider and sessionIdProvider have the same type, so only argument position tells
   * them apart here and in create().
   */
  public Handshake_MembersInjector(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  public static MembersInjector<Handshake> create(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new Handshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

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
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectAmbClient(Handshake instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  /**
   * Stores the provider itself, so every read the handshake makes can return the current channel
   * id rather than one captured at injection.
   */
  public static void injectChannelIdProvider(Handshake instance,
      Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }

  /**
   * Like the channel id setter, this keeps the provider so the session id is looked up when used.
   */
  public static void injectSessionIdProvider(Handshake instance,
      Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectSessionContextDao(Handshake instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  /**
   * The chat service is kept behind its provider, so it is not resolved during injection.
   */
  public static void injectChatServiceProvider(Handshake instance,
      Provider<ChatService> chatServiceProvider) {
    instance.chatServiceProvider = chatServiceProvider;
  }

  /**
   * The message identifier is passed as an already resolved object, unlike the three provider
   * fields.
   */
  public static void injectMessageIdentifier(Handshake instance,
      MessageIdentifier messageIdentifier) {
    instance.messageIdentifier = messageIdentifier;
  }
}
