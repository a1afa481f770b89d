package com.zennetec.snowchat.network;

import c.c.e_2;

import com.zennetec.snowchat.repo.ChatRepo;
import com.squareup.moshi.Moshi;

import f.a.a;

public final class ChatMessagePublisher_Factory implements e_2<ChatMessagePublisher> {
  private final a<PlatformService> platformServiceProvider;

  private final a<Moshi> moshiProvider;

  private final a<ChatRepo> chatRepoProvider;

  private final a<String> channelIdProvider;

  private final a<String> sessionIdProvider;

  public ChatMessagePublisher_Factory(a<PlatformService> platformServiceProvider,
      a<Moshi> moshiProvider, a<ChatRepo> chatRepoProvider,
      a<String> channelIdProvider, a<String> sessionIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ChatMessagePublisher get() {
    // Channel and session IDs are passed as providers, not values, so no ID is read here. The
    // other three dependencies are fetched per call.
    return newInstance(platformServiceProvider.get(), moshiProvider.get(), chatRepoProvider.get(), channelIdProvider, sessionIdProvider);
  }

  public static ChatMessagePublisher_Factory create(
      a<PlatformService> platformServiceProvider,
      a<Moshi> moshiProvider, a<ChatRepo> chatRepoProvider,
      a<String> channelIdProvider, a<String> sessionIdProvider) {
    return new ChatMessagePublisher_Factory(platformServiceProvider, moshiProvider, chatRepoProvider, channelIdProvider, sessionIdProvider);
  }

  /**
   * The two a<String> parameters share a type, so swapping the channel and session providers still
   * compiles. Keep this order.
   */
  public static ChatMessagePublisher newInstance(PlatformService platformService, Moshi moshi,
      ChatRepo chatRepo, a<String> channelIdProvider,
      a<String> sessionIdProvider) {
    return new ChatMessagePublisher(platformService, moshi, chatRepo, channelIdProvider, sessionIdProvider);
  }
}
