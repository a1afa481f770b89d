package com.zennetec.snowchat.network.handshake;

import c.b_2;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

/**
 * Sets fields on a TopicCancel that is already constructed. The fields are assigned directly, so
 * none of them can be private in TopicCancel.
 */
public final class TopicCancel_MembersInjector implements b_2<TopicCancel> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<String> sessionIdProvider;

  private final a<AMBClient> ambClientProvider;

  private final a<String> channelIdProvider;

  public TopicCancel_MembersInjector(
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> sessionIdProvider,
      a<AMBClient> ambClientProvider,
      a<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static b_2<TopicCancel> create(
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> sessionIdProvider,
      a<AMBClient> ambClientProvider,
      a<String> channelIdProvider) {
    return new TopicCancel_MembersInjector(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  @Override
  public void injectMembers(TopicCancel instance) {
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider);
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
  }

  /**
   * These static setters are also called by TopicCancel_Factory, which does not go through
   * injectMembers. A change here affects both paths.
   */
  public static void injectSessionContextDao(TopicCancel instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  public static void injectSessionIdProvider(TopicCancel instance,
      a<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectAmbClient(TopicCancel instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(TopicCancel instance,
      a<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }
}
