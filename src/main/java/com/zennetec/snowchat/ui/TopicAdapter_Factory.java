/*
 * Builds TopicAdapter instances from a supplied ThemingManager provider. get() resolves the
 * provider on each call and passes the result to newInstance, which runs the constructor directly.
 */
package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;

import javax.inject.Provider;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    // Each call asks the provider again and constructs a new adapter; nothing is cached by this
    // factory.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicAdapter_Factory(themingManagerProvider);
  }

  public static TopicAdapter newInstance(ThemingManager themingManager) {
    return new TopicAdapter(themingManager);
  }
}
