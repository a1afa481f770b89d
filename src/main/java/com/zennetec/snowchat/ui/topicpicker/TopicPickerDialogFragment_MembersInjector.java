package com.zennetec.snowchat.ui.topicpicker;

import c.b_2;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.d_2;

import f.a.a;

/**
 * Fills the fields of a TopicPickerDialogFragment that already exists. It sets one more field than
 * the category fragment's injector.
 */
public final class TopicPickerDialogFragment_MembersInjector implements b_2<TopicPickerDialogFragment> {
  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final a<ThemingManager> themingManagerProvider;

  private final a<UIInteractionHandler> uiInteractionHandlerProvider;

  /**
   * This holds a TopicPickerListAdapter, while topicPickerListAdapterProvider holds a
   * CategoryTopicPickerListAdapter. The names are easy to swap.
   */
  private final a<TopicPickerListAdapter> topicListAdapterProvider;

  public TopicPickerDialogFragment_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<TopicPickerListAdapter> topicListAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
  }

  public static b_2<TopicPickerDialogFragment> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<TopicPickerListAdapter> topicListAdapterProvider) {
    return new TopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider, topicListAdapterProvider);
  }

  @Override
  public void injectMembers(TopicPickerDialogFragment instance) {
    // d_2.a receives the injector value before any of the four fields is assigned.
    d_2.a(instance, androidInjectorProvider.get());
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
  }

  /**
   * These direct writes need each field visible to this package. Private fields would not compile.
   */
  public static void injectThemingManager(TopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicListAdapter(TopicPickerDialogFragment instance,
      TopicPickerListAdapter topicListAdapter) {
    instance.topicListAdapter = topicListAdapter;
  }

  public static void injectTopicPickerListAdapter(TopicPickerDialogFragment instance,
      CategoryTopicPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectUiInteractionHandler(TopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
