/*
 * Dagger factory for EndLiveAgentHandshake, which is built with a no-argument constructor and then
 * filled in through field injection. get() creates the object and hands it to the static setters
 * of Handshake_MembersInjector, which works here because EndLiveAgentHandshake is passed where a
 * Handshake is expected. Three dependencies are resolved once per get(); the channel id, session
 * id and chat service are stored as providers so the handshake can ask for them later. Each call
 * therefore returns a new, fully injected handshake.
 */
package com.zennetec.snowchat.network.handshake;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class EndLiveAgentHandshake_Factory implements Factory<EndLiveAgentHandshake> {
  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public EndLiveAgentHandshake_Factory(Provider<AMBClient> ambClientProvider,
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

  @Override
  public EndLiveAgentHandshake get() {
    // The fields set below are still unset while the constructor runs, so the constructor cannot
    // use them.
    EndLiveAgentHandshake instance = newInstance();
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    // The provider itself is stored, not a String, so the handshake can read the channel id
    // whenever it needs it rather than once here.
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    // The channel and session id providers share the type Provider<String>, so swapping these two
    // arguments would still compile.
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    // The chat service is also stored as a provider, leaving its lookup to the handshake.
    Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  public static EndLiveAgentHandshake_Factory create(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new EndLiveAgentHandshake_Factory(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  /**
   * Returns a handshake with none of its injected fields set; callers must inject members before
   * use.
   */
  public static EndLiveAgentHandshake newInstance() {
    return new EndLiveAgentHandshake();
  }
}
