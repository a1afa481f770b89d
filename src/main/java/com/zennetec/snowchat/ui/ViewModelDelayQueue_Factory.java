/*
 * Supplies ViewModelDelayQueue instances wired with a chat repository, a ViewModelTransformer and
 * a session-context DAO. get() resolves the three providers each time, and newInstance calls the
 * constructor with them in the same order.
 */
package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ViewModelDelayQueue_Factory implements Factory<ViewModelDelayQueue> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public ViewModelDelayQueue_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public ViewModelDelayQueue get() {
    // Providers are resolved left to right, so the transformer provider runs after the
    // repository's. Each call yields a new queue object.
    return newInstance(chatRepoProvider.get(), viewModelTransformerProvider.get(), sessionContextDaoProvider.get());
  }

  public static ViewModelDelayQueue_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new ViewModelDelayQueue_Factory(chatRepoProvider, viewModelTransformerProvider, sessionContextDaoProvider);
  }

  /**
   * get() uses this, and it can also be called directly when the three dependencies are already at
   * hand.
   */
  public static ViewModelDelayQueue newInstance(ChatRepo chatRepo,
      ViewModelTransformer viewModelTransformer, SessionContextDao sessionContextDao) {
    return new ViewModelDelayQueue(chatRepo, viewModelTransformer, sessionContextDao);
  }
}
