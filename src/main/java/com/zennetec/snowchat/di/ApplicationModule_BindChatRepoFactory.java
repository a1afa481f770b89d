/*
 * Supplies ChatRepo for injection. It passes a ChatRepoImpl from its provider to
 * ApplicationModule.bindChatRepo through the static bindChatRepo helper.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.ChatRepoImpl;

import javax.inject.Provider;

public final class ApplicationModule_BindChatRepoFactory implements Factory<ChatRepo> {
  private final ApplicationModule module;

  private final Provider<ChatRepoImpl> chatRepoImplProvider;

  public ApplicationModule_BindChatRepoFactory(ApplicationModule module,
      Provider<ChatRepoImpl> chatRepoImplProvider) {
    this.module = module;
    this.chatRepoImplProvider = chatRepoImplProvider;
  }

  @Override
  public ChatRepo get() {
    // The ChatRepoImpl is requested from its provider on each call, so whether it is shared
    // depends on that provider.
    return bindChatRepo(module, chatRepoImplProvider.get());
  }

  public static ApplicationModule_BindChatRepoFactory create(ApplicationModule module,
      Provider<ChatRepoImpl> chatRepoImplProvider) {
    return new ApplicationModule_BindChatRepoFactory(module, chatRepoImplProvider);
  }

  public static ChatRepo bindChatRepo(ApplicationModule instance, ChatRepoImpl chatRepoImpl) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.bindChatRepo(chatRepoImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
