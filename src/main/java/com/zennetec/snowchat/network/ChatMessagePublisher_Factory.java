/*
 * Dagger factory for ChatMessagePublisher. get() resolves the platform service, Moshi and the chat
 * repo, then passes the channel ID and session ID providers through unresolved. newInstance builds
 * a new publisher on each call, with arguments in the constructor's order.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.ChatRepo;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class ChatMessagePublisher_Factory implements Factory<ChatMessagePublisher> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Same type as sessionIdProvider. The two are told apart only by their position in the
   * constructor, create() and newInstance() argument lists, and all three use channel first, then
   * session.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  public ChatMessagePublisher_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ChatMessagePublisher get() {
    // The two string providers are not called here, so no channel or session ID is read while the
    // publisher is being built.
    return newInstance(platformServiceProvider.get(), moshiProvider.get(), chatRepoProvider.get(), channelIdProvider, sessionIdProvider);
  }

  public static ChatMessagePublisher_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider) {
    return new ChatMessagePublisher_Factory(platformServiceProvider, moshiProvider, chatRepoProvider, channelIdProvider, sessionIdProvider);
  }

  /**
   * The two Provider<String> parameters share a type, so swapping the channel and session providers still
   * compiles. Keep this order.
   */
  public static ChatMessagePublisher newInstance(PlatformService platformService, Moshi moshi,
      ChatRepo chatRepo, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider) {
    return new ChatMessagePublisher(platformService, moshi, chatRepo, channelIdProvider, sessionIdProvider);
  }
}
