/*
 * Produces EndConversationWarningDialogFragment objects with their dependencies already set. get()
 * builds one with the no-argument constructor and sets three dependencies before returning it. The
 * Android injector is written by the DaggerAppCompatDialogFragment base class's injector. The
 * interaction handler and theming manager are written by the static setters of
 * EndConversationWarningDialogFragment_MembersInjector, so the field assignments live in that
 * class and are not repeated here.
 */
package com.zennetec.snowchat.ui.views;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class EndConversationWarningDialogFragment_Factory implements Factory<EndConversationWarningDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public EndConversationWarningDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public EndConversationWarningDialogFragment get() {
    // Each get() makes a new fragment and reads each of the three providers once for it.
    EndConversationWarningDialogFragment instance = newInstance();
    // Hands the dispatching Android injector to the fragment's base class
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    EndConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    EndConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is created or read until get() is called.
   */
  public static EndConversationWarningDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new EndConversationWarningDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider);
  }

  /**
   * Returns a bare fragment with none of the three fields set. Code that calls this directly must
   * inject the fragment itself, for instance with the members injector.
   */
  public static EndConversationWarningDialogFragment newInstance() {
    return new EndConversationWarningDialogFragment();
  }
}
