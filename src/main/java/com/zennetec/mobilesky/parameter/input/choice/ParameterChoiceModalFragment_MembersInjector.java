/*
 * Fills the injected fields of a ParameterChoiceModalFragment from four providers. The Android
 * injector goes through DaggerFragment_MembersInjector first; this class's static setters then set
 * the Handler, ThemeColors and the view-model factory, in that order.
 */
package com.zennetec.mobilesky.parameter.input.choice;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * These methods assign fragment fields directly, so the fields must stay non-private under these
 * names. injectPresenter stores its ViewModelProvider.Factory in viewModelFactory.
 */
public final class ParameterChoiceModalFragment_MembersInjector
    implements MembersInjector<ParameterChoiceModalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Its Handler ends up in the fragment's mainThreadHandler field.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> presenterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers.
   */
  public ParameterChoiceModalFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Handler> handlerProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.handlerProvider = handlerProvider;
    this.themeProvider = themeProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that wraps the constructor and takes the same four providers in the same
   * order.
   */
  public static MembersInjector<ParameterChoiceModalFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Handler> handlerProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    return new ParameterChoiceModalFragment_MembersInjector(androidInjectorProvider, handlerProvider, themeProvider, presenterProvider);
  }

  /**
   * Each provider's get() runs once per call, so unless a binding is scoped every fragment
   * receives fresh instances; calling this again on the same fragment overwrites all four fields.
   */
  @Override
  public void injectMembers(ParameterChoiceModalFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectTheme(instance, themeProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Public static setters let a single dependency be placed on a fragment without an injector
   * instance.
   */
  public static void injectHandler(ParameterChoiceModalFragment instance, Handler handler) {
    instance.mainThreadHandler = handler;
  }

  public static void injectTheme(ParameterChoiceModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterChoiceModalFragment instance, ViewModelProvider.Factory presenter) {
    instance.viewModelFactory = presenter;
  }
}
