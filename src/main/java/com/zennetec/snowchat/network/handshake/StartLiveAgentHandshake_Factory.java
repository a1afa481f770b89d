/*
 * Dagger factory for StartLiveAgentHandshake, which combines constructor injection with field
 * injection. get() first fetches Android Resources and passes them to the constructor through
 * newInstance, then sets the six inherited Handshake fields through the static setters of
 * Handshake_MembersInjector. The AMB client, session DAO and message identifier are resolved on
 * each get(), while the channel id, session id and chat service stay as providers on the
 * handshake. Each call returns a new, fully injected object.
 */
package com.zennetec.snowchat.network.handshake;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class StartLiveAgentHandshake_Factory implements Factory<StartLiveAgentHandshake> {
  /**
   * Resources is the only dependency given to the constructor; the other six providers feed field
   * injection.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_Factory(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.resourcesProvider = resourcesProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  @Override
  public StartLiveAgentHandshake get() {
    // The constructor runs before any field below is set, so it can use the Resources but not the
    // injected fields.
    StartLiveAgentHandshake instance = newInstance(resourcesProvider.get());
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    // Only the provider is stored; the channel id itself is read later by the handshake.
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    // Same Provider<String> type as the line above, so swapping the channel and session ids would
    // still compile.
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    // The chat service provider is stored unresolved, as with the two id providers.
    Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  public static StartLiveAgentHandshake_Factory create(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_Factory(resourcesProvider, ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  /**
   * Returns a handshake holding only its Resources; the Handshake fields stay unset until members
   * are injected.
   */
  public static StartLiveAgentHandshake newInstance(Resources resources) {
    return new StartLiveAgentHandshake(resources);
  }
}
