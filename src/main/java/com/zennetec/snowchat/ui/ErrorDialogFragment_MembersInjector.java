/*
 * Dagger members injector for an ErrorDialogFragment that already exists. It fills the android
 * injector field inherited from DaggerAppCompatDialogFragment and two fields of its own, the
 * theming manager and the UI interaction handler. injectMembers resolves each provider once per
 * call.
 */
package com.zennetec.snowchat.ui;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * ErrorDialogFragment_Factory calls the static setters below too, so changing their names or
 * signatures affects both classes.
 */
public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ErrorDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ErrorDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {
    // The android injector field belongs to the base class, so its setter lives in that class's
    // generated injector rather than here. It runs first so that the base class is ready before
    // the dialog's own fields are set.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private or final.
   */
  public static void injectThemingManager(ErrorDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  /**
   * A new instance comes from each call unless the binding is scoped.
   */
  public static void injectUiInteractionHandler(ErrorDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
