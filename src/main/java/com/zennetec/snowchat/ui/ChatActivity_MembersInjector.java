/*
 * Dagger members injector that fills six fields of a ChatActivity, which the activity itself does
 * not create. injectMembers asks each provider once per call and hands each value to a static
 * setter. Those setters write the activity's fields directly, so the fields must stay visible
 * within this package. The setters are public and static, so other generated code can set a single
 * field without building an injector. After injectMembers returns, all six fields are set,
 * including the DispatchingAndroidInjector that the activity uses to inject its own children.
 */
package com.zennetec.snowchat.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<SnowChat> snowChatProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so one injector can
   * serve many activity instances.
   */
  public ChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<SnowChat> snowChatProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.snowChatProvider = snowChatProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<SnowChat> snowChatProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ChatActivity_MembersInjector(dispatchingAndroidInjectorProvider, imageLoaderProvider, viewModelFactoryProvider, themingManagerProvider, snowChatProvider, uiInteractionHandlerProvider);
  }

  /**
   * Each call asks every provider again, so an activity gets fresh objects unless a binding is
   * scoped. Adding a field means adding a provider, a constructor and create() parameter, and a
   * call here.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectSnowChat(instance, snowChatProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
  }

  /**
   * The injector that the activity passes on to the fragments it hosts. It must be set before any
   * child asks for injection.
   */
  public static void injectDispatchingAndroidInjector(ChatActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectImageLoader(ChatActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(ChatActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemingManager(ChatActivity instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectSnowChat(ChatActivity instance, SnowChat snowChat) {
    instance.snowChat = snowChat;
  }

  /**
   * The same UIInteractionHandler binding is also used by ChatFragment and ErrorDialogFragment, so
   * they share an instance only if that binding is scoped.
   */
  public static void injectUiInteractionHandler(ChatActivity instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
