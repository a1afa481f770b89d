package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger factory that creates an ErrorDialogFragment through its no-argument constructor and then
 * fills its fields. It does the same work as ErrorDialogFragment_MembersInjector, but starts from
 * a new instance instead of a given one. Because the constructor takes nothing, every dependency
 * arrives only after construction.
 */
public final class ErrorDialogFragment_Factory implements Factory<ErrorDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ErrorDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ErrorDialogFragment get() {
    // The no-argument constructor leaves the theming and interaction fields null, so the fragment
    // must not use them in its constructor.
    ErrorDialogFragment instance = newInstance();
    // Same order as ErrorDialogFragment_MembersInjector.injectMembers: DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector first, then the two
    // fields. Keep both sequences in step.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    // By this point, the base-class injector and both of the dialog's own fields are set.
    return instance;
  }

  public static ErrorDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ErrorDialogFragment_Factory(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  /**
   * Returns a bare fragment with no fields injected. Callers outside get() must inject it
   * themselves.
   */
  public static ErrorDialogFragment newInstance() {
    return new ErrorDialogFragment();
  }
}
