/*
 * Creates CategoryTopicPickerListAdapter objects, which need no dependencies. create hands out one
 * shared factory, built the first time InstanceHolder is used, while get and newInstance build a
 * new adapter on every call.
 */
package com.zennetec.snowchat.ui.topicpicker;

import dagger.internal.Factory;

public final class CategoryTopicPickerListAdapter_Factory implements Factory<CategoryTopicPickerListAdapter> {
  @Override
  public CategoryTopicPickerListAdapter get() {
    return newInstance();
  }

  public static CategoryTopicPickerListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryTopicPickerListAdapter newInstance() {
    return new CategoryTopicPickerListAdapter();
  }

  private static final class InstanceHolder {
    private static final CategoryTopicPickerListAdapter_Factory INSTANCE = new CategoryTopicPickerListAdapter_Factory();
  }
}
