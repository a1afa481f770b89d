/*
 * Fills the dependency fields of a CategoryTopicPickerDialogFragment that has already been
 * constructed. Four providers are captured at construction. injectMembers takes one value from
 * each and writes it into the fragment: the first goes through the dialog-fragment base injector,
 * the rest through the three static inject methods. Those static methods assign the fragment's
 * fields directly, so the fields must be reachable from this package, and each method can be
 * called on its own to set a single field.
 */
package com.zennetec.snowchat.ui.topicpicker;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class CategoryTopicPickerDialogFragment_MembersInjector implements MembersInjector<CategoryTopicPickerDialogFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that is passed to the base fragment injector. It is
   * read once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public CategoryTopicPickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  /**
   * Does the same as the public constructor, but the result is typed as the MembersInjector
   * interface, so callers see only injectMembers.
   */
  public static MembersInjector<CategoryTopicPickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new CategoryTopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  @Override
  public void injectMembers(CategoryTopicPickerDialogFragment instance) {
    // The injector value goes to DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector first. The adapter, theming manager and handler are then
    // assigned in that order.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider is asked again on every injectMembers call. Injecting the same fragment twice
    // therefore replaces its fields with whatever the providers return at that moment.
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
  }

  public static void injectThemingManager(CategoryTopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    // Stores the argument as given, null included, and overwrites any earlier value.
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
