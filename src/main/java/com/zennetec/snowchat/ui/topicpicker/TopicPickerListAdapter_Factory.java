package com.zennetec.snowchat.ui.topicpicker;

import c.c.e_2;

import com.zennetec.snowchat.network.ThemingManager;

import f.a.a;

public final class TopicPickerListAdapter_Factory implements e_2<TopicPickerListAdapter> {
  private final a<ThemingManager> themingManagerProvider;

  public TopicPickerListAdapter_Factory(a<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicPickerListAdapter get() {
    // The theming manager is read on every call, and each call builds a new adapter.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicPickerListAdapter_Factory create(
      a<ThemingManager> themingManagerProvider) {
    // Returns a new factory on each call, unlike the no-argument factories, which share one.
    return new TopicPickerListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerListAdapter(themingManager);
  }
}
