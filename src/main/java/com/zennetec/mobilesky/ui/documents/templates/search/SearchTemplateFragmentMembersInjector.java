/*
 * A Dagger members injector for SearchTemplateFragment. injectMembers asks each provider for a
 * value and writes it into the fragment: first DaggerFragment's dispatching injector, then the
 * view model factory.
 */
package com.zennetec.mobilesky.ui.documents.templates.search;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the factory straight into the fragment's field, so that field must stay visible to this
 * package.
 */
public final class SearchTemplateFragmentMembersInjector implements MembersInjector<SearchTemplateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchTemplateFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A static factory that does the same as calling the constructor.
   */
  public static MembersInjector<SearchTemplateFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchTemplateFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchTemplateFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Injection runs from onAttach, before onCreate, which needs this factory to build the view
    // model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchTemplateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so renaming the field or making it private breaks this injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
