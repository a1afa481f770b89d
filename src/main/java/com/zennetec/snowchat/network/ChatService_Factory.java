/*
 * Dagger factory for ChatService with twelve dependencies. get() defers three of them: the
 * platform repo and AMB client go through DoubleCheck.lazy, and the channel ID provider is passed
 * as is. It resolves the other eight providers immediately and unboxes the branding flag to a
 * boolean. newInstance then forwards all twelve, in constructor order, to build a new ChatService.
 */
package com.zennetec.snowchat.network;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.BrandingSettingsDao;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.PlatformRepo;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ChatService_Factory implements Factory<ChatService> {
  /**
   * A fresh DoubleCheck.lazy wraps this provider on each get(), so each ChatService caches its own
   * first PlatformRepo rather than sharing one through this factory. Whether separate services see
   * the same repo depends on the binding's scope.
   */
  private final Provider<PlatformRepo> platformRepoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

  private final Provider<SessionInformationDao> sessionInformationProvider;

  private final Provider<BrandingSettingsDao> brandingSettingsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  /**
   * If this provider is ContactSupportManager_Factory, its get() resolves an AMBClient eagerly. In
   * that case the Lazy AMBClient passed to ChatService does not by itself delay building an
   * AMBClient when ChatService is requested.
   */
  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  /**
   * Read once per get() and passed as a primitive, so each ChatService keeps the flag value from
   * the moment it was built. Later values from this provider do not reach it.
   */
  private final Provider<Boolean> disableBrandingSettingsProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<MessageSyncService> messageSyncServiceProvider;

  public ChatService_Factory(Provider<PlatformRepo> platformRepoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      Provider<SessionInformationDao> sessionInformationProvider,
      Provider<BrandingSettingsDao> brandingSettingsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> channelIdProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<Boolean> disableBrandingSettingsProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<MessageSyncService> messageSyncServiceProvider) {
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

  /**
   * The dispatcher, the three DAOs, the topic starter, the contact-support manager, the chat repo
   * and the sync service are resolved here, so any failure building them surfaces when ChatService
   * is requested.
   */
  @Override
  public ChatService get() {
    // Platform repo and AMB client go through DoubleCheck.lazy into Lazy-typed parameters, and the channel ID
    // provider is passed as is, so none of these three is resolved with get() here. Unboxing the
    // branding flag throws NullPointerException if its provider returns null.
    return newInstance(DoubleCheck.lazy(platformRepoProvider), DoubleCheck.lazy(ambClientProvider), incomingMessageDispatcherProvider.get(), sessionInformationProvider.get(), brandingSettingsProvider.get(), sessionContextDaoProvider.get(), channelIdProvider, systemTopicStarterProvider.get(), contactSupportManagerProvider.get(), disableBrandingSettingsProvider.get().booleanValue(), chatRepoProvider.get(), messageSyncServiceProvider.get());
  }

  /**
   * All twelve parameter types differ, so reordering arguments at a call site fails to compile
   * rather than wiring a dependency into the wrong slot.
   */
  public static ChatService_Factory create(Provider<PlatformRepo> platformRepoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      Provider<SessionInformationDao> sessionInformationProvider,
      Provider<BrandingSettingsDao> brandingSettingsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> channelIdProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<Boolean> disableBrandingSettingsProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<MessageSyncService> messageSyncServiceProvider) {
    return new ChatService_Factory(platformRepoProvider, ambClientProvider, incomingMessageDispatcherProvider, sessionInformationProvider, brandingSettingsProvider, sessionContextDaoProvider, channelIdProvider, systemTopicStarterProvider, contactSupportManagerProvider, disableBrandingSettingsProvider, chatRepoProvider, messageSyncServiceProvider);
  }

  /**
   * The channel ID provider arrives here as ambChannelTokenIdProvider, and only the name differs.
   * Parameter order must match the ChatService constructor. This is the only Provider<String> parameter
   * among the twelve.
   */
  public static ChatService newInstance(dagger.Lazy<PlatformRepo> platformRepo,
      dagger.Lazy<AMBClient> ambClient, IncomingMessageDispatcher incomingMessageDispatcher,
      SessionInformationDao sessionInformationDao, BrandingSettingsDao brandingSettingsDao,
      SessionContextDao sessionContextDao,
      Provider<String> ambChannelTokenIdProvider,
      SystemTopicStarter systemTopicStarter, ContactSupportManager contactSupportManager,
      boolean disableBrandingFlag, ChatRepo chatRepo, MessageSyncService messageSyncService) {
    return new ChatService(platformRepo, ambClient, incomingMessageDispatcher, sessionInformationDao, brandingSettingsDao, sessionContextDao, ambChannelTokenIdProvider, systemTopicStarter, contactSupportManager, disableBrandingFlag, chatRepo, messageSyncService);
  }
}
