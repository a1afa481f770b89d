/*
 * Builds TopicPickerListAdapter objects, each of which needs a ThemingManager. get asks the held
 * provider for a ThemingManager on every call and passes it to newInstance, which runs the
 * adapter's constructor. create is an alternative to calling the constructor.
 */
package com.zennetec.snowchat.ui.topicpicker;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;

import javax.inject.Provider;

public final class TopicPickerListAdapter_Factory implements Factory<TopicPickerListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicPickerListAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicPickerListAdapter get() {
    return newInstance(themingManagerProvider.get());
  }

  public static TopicPickerListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicPickerListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerListAdapter(themingManager);
  }
}
