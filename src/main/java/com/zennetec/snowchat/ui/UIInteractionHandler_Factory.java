/*
 * Assembles a UIInteractionHandler from nine dependencies, each held as a Provider. create() or
 * the constructor only stores the providers. get() resolves all nine in constructor-argument order
 * and hands them to newInstance, which invokes the handler's constructor directly, so code that
 * already holds the dependencies can skip the providers. No provider is resolved until get() runs,
 * so building the factory touches none of the dependencies.
 */
package com.zennetec.snowchat.ui;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.RandomUUIDProvider;
import com.zennetec.snowchat.network.ChatMessagePublisher;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.utilities.MediaUploader;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this object can be passed anywhere a
 * Provider<UIInteractionHandler> is expected.
 */
public final class UIInteractionHandler_Factory implements Factory<UIInteractionHandler> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatMessagePublisher> chatMessagePublisherProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MediaUploader> mediaUploaderProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  private final Provider<RandomUUIDProvider> uuidProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Providers are stored without null checks; a null one would only fail with a
   * NullPointerException at the first get().
   */
  public UIInteractionHandler_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.moshiProvider = moshiProvider;
    this.chatMessagePublisherProvider = chatMessagePublisherProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
    this.uuidProvider = uuidProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public UIInteractionHandler get() {
    // Java evaluates arguments left to right, so the providers are resolved in declared order,
    // chat repository first and fragment manager last. A provider that throws stops the remaining
    // ones from being asked, and no handler is built. Every successful call constructs a new
    // handler.
    return newInstance(chatRepoProvider.get(), moshiProvider.get(), chatMessagePublisherProvider.get(), sessionContextDaoProvider.get(), mediaUploaderProvider.get(), systemTopicStarterProvider.get(), uuidProvider.get(), chatServiceProvider.get(), fragmentManagerProvider.get());
  }

  public static UIInteractionHandler_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ChatMessagePublisher> chatMessagePublisherProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider,
      Provider<RandomUUIDProvider> uuidProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new UIInteractionHandler_Factory(chatRepoProvider, moshiProvider, chatMessagePublisherProvider, sessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, uuidProvider, chatServiceProvider, fragmentManagerProvider);
  }

  /**
   * Parameter order matches the handler's constructor exactly, and both get() and outside callers
   * rely on this positional mapping.
   */
  public static UIInteractionHandler newInstance(ChatRepo chatRepo, Moshi moshi,
      ChatMessagePublisher chatMessagePublisher, SessionContextDao sessionContextDao,
      MediaUploader mediaUploader, SystemTopicStarter systemTopicStarter,
      RandomUUIDProvider uuid, ChatService chatService, FragmentManager fragmentManager) {
    return new UIInteractionHandler(chatRepo, moshi, chatMessagePublisher, sessionContextDao, mediaUploader, systemTopicStarter, uuid, chatService, fragmentManager);
  }
}
