/*
 * Builds TopicCancel objects for Dagger. Each get() creates an empty instance through the
 * no-argument constructor and then fills its four fields through the static setters of
 * TopicCancel_MembersInjector. The DAO and AMB client are resolved once per get() and stored as
 * objects. The session-id and channel-id providers are handed over unresolved, so TopicCancel
 * reads those strings when it needs them, not when it is built.
 */
package com.zennetec.snowchat.network.handshake;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class TopicCancel_Factory implements Factory<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  @Override
  public TopicCancel get() {
    // Building the object comes first because the injector setters write fields on an existing
    // instance.
    TopicCancel instance = newInstance();
    TopicCancel_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    // The provider itself is passed, not get(), so the session id is read later, at use time.
    TopicCancel_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    TopicCancel_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    TopicCancel_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    return instance;
  }

  /**
   * Each call returns a new factory object that wraps the four given providers.
   */
  public static TopicCancel_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    return new TopicCancel_Factory(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  public static TopicCancel newInstance() {
    return new TopicCancel();
  }
}
