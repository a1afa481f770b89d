package com.zennetec.snowchat.ui.topicpicker;

import c.b_2;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.d_2;

import f.a.a;

/**
 * Fills the fields of a CategoryTopicPickerDialogFragment that already exists. It does not
 * construct one.
 */
public final class CategoryTopicPickerDialogFragment_MembersInjector implements b_2<CategoryTopicPickerDialogFragment> {
  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final a<ThemingManager> themingManagerProvider;

  private final a<UIInteractionHandler> uiInteractionHandlerProvider;

  public CategoryTopicPickerDialogFragment_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  /**
   * Returns a new injector on each call.
   */
  public static b_2<CategoryTopicPickerDialogFragment> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new CategoryTopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  @Override
  public void injectMembers(CategoryTopicPickerDialogFragment instance) {
    // The injector value goes to d_2.a first. The adapter, theming manager and handler are then
    // assigned in that order.
    d_2.a(instance, androidInjectorProvider.get());
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package. Making it private stops
   * this from compiling.
   */
  public static void injectThemingManager(CategoryTopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicPickerListAdapter(CategoryTopicPickerDialogFragment instance,
      CategoryTopicPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectUiInteractionHandler(CategoryTopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
