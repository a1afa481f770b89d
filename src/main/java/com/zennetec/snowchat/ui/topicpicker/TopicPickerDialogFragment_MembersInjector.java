/*
 * Fills the dependency fields of a TopicPickerDialogFragment that has already been constructed,
 * using five providers captured at construction. injectMembers takes one value per provider and
 * writes them in this order: the android injector through the base dialog-fragment injector, then
 * the category adapter, the theming manager, the interaction handler and finally the topic list
 * adapter. The static inject methods assign the fragment's fields directly and can be used one at
 * a time.
 */
package com.zennetec.snowchat.ui.topicpicker;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class TopicPickerDialogFragment_MembersInjector implements MembersInjector<TopicPickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider yields a CategoryTopicPickerListAdapter for the topicPickerListAdapter field.
   * The separate topicListAdapterProvider yields the TopicPickerListAdapter, and the two are easy
   * to mix up.
   */
  private final Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<TopicPickerListAdapter> topicListAdapterProvider;

  public TopicPickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicListAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicListAdapterProvider = topicListAdapterProvider;
  }

  public static MembersInjector<TopicPickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicListAdapterProvider) {
    // Arguments follow the constructor's order. Swapping the two adapter providers would not
    // compile, because their Provider types differ.
    return new TopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider, topicListAdapterProvider);
  }

  @Override
  public void injectMembers(TopicPickerDialogFragment instance) {
    // DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector receives the injector value before any of the four fields is assigned.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    // If any provider throws, every field after it in this sequence stays unset. This one comes
    // last, so it is set only when all the others succeeded.
    injectTopicListAdapter(instance, topicListAdapterProvider.get());
  }

  public static void injectThemingManager(TopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicListAdapter(TopicPickerDialogFragment instance,
      TopicPickerListAdapter topicListAdapter) {
    // Overwrites any earlier value without checking it.
    instance.topicListAdapter = topicListAdapter;
  }

  public static void injectTopicPickerListAdapter(TopicPickerDialogFragment instance,
      CategoryTopicPickerListAdapter topicPickerListAdapter) {
    // Writes topicPickerListAdapter, which in this fragment holds the category adapter type rather
    // than TopicPickerListAdapter.
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectUiInteractionHandler(TopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
