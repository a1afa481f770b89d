package com.zennetec.mobilesky.ui.params.input.text;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeModel2;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ParamInputEditTextInjector implements MembersInjector<ParamInputEditTextFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeModel2> themeProvider;

  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ParamInputEditTextInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeModel2> themeProvider, Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParamInputEditTextFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeModel2> themeProvider, Provider<ViewModelFactory2> viewModelFactoryProvider) {
    return new ParamInputEditTextInjector(androidInjectorProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamInputEditTextFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTheme(ParamInputEditTextFragment instance, ThemeModel2 theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(ParamInputEditTextFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
