package com.zennetec.snowchat.network;

import c.c.d_2;
import c.c.e_2;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.BrandingSettingsDao;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.PlatformRepo;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;

import f.a.a;

/**
 * Builds a new ChatService on every get(). The factory holds only providers, so any sharing of
 * instances is decided by whoever supplies them.
 */
public final class ChatService_Factory implements e_2<ChatService> {
  private final a<PlatformRepo> platformRepoProvider;

  private final a<AMBClient> ambClientProvider;

  private final a<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

  private final a<SessionInformationDao> sessionInformationProvider;

  private final a<BrandingSettingsDao> brandingSettingsProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<String> channelIdProvider;

  private final a<SystemTopicStarter> systemTopicStarterProvider;

  private final a<ContactSupportManager> contactSupportManagerProvider;

  private final a<Boolean> disableBrandingSettingsProvider;

  private final a<ChatRepo> chatRepoProvider;

  private final a<MessageSyncService> messageSyncServiceProvider;

  public ChatService_Factory(a<PlatformRepo> platformRepoProvider,
      a<AMBClient> ambClientProvider,
      a<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      a<SessionInformationDao> sessionInformationProvider,
      a<BrandingSettingsDao> brandingSettingsProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> channelIdProvider,
      a<SystemTopicStarter> systemTopicStarterProvider,
      a<ContactSupportManager> contactSupportManagerProvider,
      a<Boolean> disableBrandingSettingsProvider,
      a<ChatRepo> chatRepoProvider,
      a<MessageSyncService> messageSyncServiceProvider) {
    this.platformRepoProvider = platformRepoProvider;
    this.ambClientProvider = ambClientProvider;
    this.incomingMessageDispatcherProvider = incomingMessageDispatcherProvider;
    this.sessionInformationProvider = sessionInformationProvider;
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.channelIdProvider = channelIdProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.disableBrandingSettingsProvider = disableBrandingSettingsProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.messageSyncServiceProvider = messageSyncServiceProvider;
  }

  @Override
  public ChatService get() {
    // Platform repo and AMB client go through d_2.a into c.a-typed parameters, and the channel ID
    // provider is passed as is, so none of these three is resolved with get() here. Unboxing the
    // branding flag throws NullPointerException if its provider returns null.
    return newInstance(d_2.a(platformRepoProvider), d_2.a(ambClientProvider), incomingMessageDispatcherProvider.get(), sessionInformationProvider.get(), brandingSettingsProvider.get(), sessionContextDaoProvider.get(), channelIdProvider, systemTopicStarterProvider.get(), contactSupportManagerProvider.get(), disableBrandingSettingsProvider.get().booleanValue(), chatRepoProvider.get(), messageSyncServiceProvider.get());
  }

  public static ChatService_Factory create(a<PlatformRepo> platformRepoProvider,
      a<AMBClient> ambClientProvider,
      a<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      a<SessionInformationDao> sessionInformationProvider,
      a<BrandingSettingsDao> brandingSettingsProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> channelIdProvider,
      a<SystemTopicStarter> systemTopicStarterProvider,
      a<ContactSupportManager> contactSupportManagerProvider,
      a<Boolean> disableBrandingSettingsProvider,
      a<ChatRepo> chatRepoProvider,
      a<MessageSyncService> messageSyncServiceProvider) {
    return new ChatService_Factory(platformRepoProvider, ambClientProvider, incomingMessageDispatcherProvider, sessionInformationProvider, brandingSettingsProvider, sessionContextDaoProvider, channelIdProvider, systemTopicStarterProvider, contactSupportManagerProvider, disableBrandingSettingsProvider, chatRepoProvider, messageSyncServiceProvider);
  }

  /**
   * The channel ID provider arrives here as ambChannelTokenIdProvider, and only the name differs.
   * Parameter order must match the ChatService constructor. This is the only a<String> parameter
   * among the twelve.
   */
  public static ChatService newInstance(c.a<PlatformRepo> platformRepo,
      c.a<AMBClient> ambClient, IncomingMessageDispatcher incomingMessageDispatcher,
      SessionInformationDao sessionInformationDao, BrandingSettingsDao brandingSettingsDao,
      SessionContextDao sessionContextDao,
      a<String> ambChannelTokenIdProvider,
      SystemTopicStarter systemTopicStarter, ContactSupportManager contactSupportManager,
      boolean disableBrandingFlag, ChatRepo chatRepo, MessageSyncService messageSyncService) {
    return new ChatService(platformRepo, ambClient, incomingMessageDispatcher, sessionInformationDao, brandingSettingsDao, sessionContextDao, ambChannelTokenIdProvider, systemTopicStarter, contactSupportManager, disableBrandingFlag, chatRepo, messageSyncService);
  }
}
