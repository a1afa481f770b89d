/*
 * Dagger factory for SystemTopicStarter, which is built from a SessionContextDao, a TopicCancel, a
 * StartLiveAgentHandshake, an EndLiveAgentHandshake and a ChatRepo. The five providers are held in
 * fields and are queried only in get. get resolves them in that order and passes the results to
 * the static newInstance, which calls the constructor directly. The static create builds a factory
 * from the providers.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.handshake.EndLiveAgentHandshake;
import com.zennetec.snowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.snowchat.network.handshake.TopicCancel;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class SystemTopicStarter_Factory implements Factory<SystemTopicStarter> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<TopicCancel> topicCancelProvider;

  private final Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

  private final Provider<EndLiveAgentHandshake> endLiveAgentHandshakeProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public SystemTopicStarter_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<TopicCancel> topicCancelProvider,
      Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
      Provider<EndLiveAgentHandshake> endLiveAgentHandshakeProvider,
      Provider<ChatRepo> chatRepoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.topicCancelProvider = topicCancelProvider;
    this.startLiveAgentHandshakeProvider = startLiveAgentHandshakeProvider;
    this.endLiveAgentHandshakeProvider = endLiveAgentHandshakeProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SystemTopicStarter get() {
    // Builds a new starter on every call. The start and end handshakes are resolved through
    // separate providers.
    return newInstance(sessionContextDaoProvider.get(), topicCancelProvider.get(), startLiveAgentHandshakeProvider.get(), endLiveAgentHandshakeProvider.get(), chatRepoProvider.get());
  }

  public static SystemTopicStarter_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<TopicCancel> topicCancelProvider,
      Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
      Provider<EndLiveAgentHandshake> endLiveAgentHandshakeProvider,
      Provider<ChatRepo> chatRepoProvider) {
    return new SystemTopicStarter_Factory(sessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, endLiveAgentHandshakeProvider, chatRepoProvider);
  }

  /**
   * The two handshakes have distinct types, so the compiler catches a swap; keep the order
   * identical to the constructor's.
   */
  public static SystemTopicStarter newInstance(SessionContextDao sessionContextDao,
      TopicCancel topicCancel, StartLiveAgentHandshake startLiveAgentHandshake,
      EndLiveAgentHandshake endLiveAgentHandshake, ChatRepo chatRepo) {
    return new SystemTopicStarter(sessionContextDao, topicCancel, startLiveAgentHandshake, endLiveAgentHandshake, chatRepo);
  }
}
