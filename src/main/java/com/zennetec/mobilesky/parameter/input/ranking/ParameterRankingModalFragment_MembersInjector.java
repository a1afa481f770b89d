/*
 * Fills the three injected dependencies of a ParameterRankingModalFragment: first the Android
 * injector through DaggerFragment_MembersInjector, then themeColors, then viewModelFactory.
 */
package com.zennetec.mobilesky.parameter.input.ranking;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fragment fields directly, so they must stay non-private. injectPresenter fills
 * viewModelFactory with a ViewModelProvider.Factory.
 */
public final class ParameterRankingModalFragment_MembersInjector
    implements MembersInjector<ParameterRankingModalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> presenterProvider;

  /**
   * None of the three providers is read here; each get() happens later, once per injected
   * fragment.
   */
  public ParameterRankingModalFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor, and the argument order must match it.
   */
  public static MembersInjector<ParameterRankingModalFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> presenterProvider) {
    return new ParameterRankingModalFragment_MembersInjector(androidInjectorProvider, themeProvider, presenterProvider);
  }

  /**
   * Sets the Android injector first and the view-model factory last; repeating the call replaces
   * every field with newly fetched values.
   */
  @Override
  public void injectMembers(ParameterRankingModalFragment instance) {
    // Delegates to the shared helper from the dagger.android support library, which sets the
    // fragment's androidInjector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Static setters that each assign one field and fetch nothing, so callers may set a single
   * dependency by hand.
   */
  public static void injectTheme(ParameterRankingModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectPresenter(ParameterRankingModalFragment instance, ViewModelProvider.Factory presenter) {
    instance.viewModelFactory = presenter;
  }
}
