/*
 * Injects an EndConversationWarningDialogFragment that was created elsewhere. injectMembers reads
 * its three providers in turn, giving the Android injector to the DaggerAppCompatDialogFragment
 * base class's injector and the other two values to the static setters below.
 * EndConversationWarningDialogFragment_Factory calls the same setters after it constructs a
 * fragment, so both paths leave the fragment with the same fields set.
 */
package com.zennetec.snowchat.ui.views;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class EndConversationWarningDialogFragment_MembersInjector implements MembersInjector<EndConversationWarningDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public EndConversationWarningDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static MembersInjector<EndConversationWarningDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    // Only wraps the providers; the returned injector reads them later, once per injectMembers
    // call.
    return new EndConversationWarningDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider);
  }

  @Override
  public void injectMembers(EndConversationWarningDialogFragment instance) {
    // Hands the dispatching Android injector to the fragment's base class
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class injector has been set. A repeated call reads every provider again
    // and overwrites the fields.
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must keep it non-private; a null value is stored as
   * it is.
   */
  public static void injectThemingManager(EndConversationWarningDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUiInteractionHandler(EndConversationWarningDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
