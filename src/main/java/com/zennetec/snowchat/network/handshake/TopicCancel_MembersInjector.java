/*
 * Sets the four injected fields of a TopicCancel that has already been built. injectMembers
 * resolves the DAO and AMB client providers at call time and assigns the results. The two String
 * providers are passed through unchanged. TopicCancel_Factory calls the same static inject methods
 * directly, so both paths write the fields in the same way. The setters assign TopicCancel's
 * fields directly, so those fields must be visible from this package.
 */
package com.zennetec.snowchat.network.handshake;

import dagger.MembersInjector;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class TopicCancel_MembersInjector implements MembersInjector<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_MembersInjector(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static MembersInjector<TopicCancel> create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    return new TopicCancel_MembersInjector(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  /**
   * Every call resolves the DAO and client providers again, so injecting the same instance twice
   * may store different objects, depending on how those providers are scoped.
   */
  @Override
  public void injectMembers(TopicCancel instance) {
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider);
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
  }

  public static void injectSessionContextDao(TopicCancel instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  /**
   * The provider is stored rather than its value, so TopicCancel must call get() to read the
   * session id, and sees whatever the provider returns at that moment.
   */
  public static void injectSessionIdProvider(TopicCancel instance,
      Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectAmbClient(TopicCancel instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(TopicCancel instance,
      Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }
}
