package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the factory straight into the fragment's field, so that field must stay visible to this
 * package.
 */
public final class DummyDocumentFragmentMembersInjector implements MembersInjector<DummyDocumentFragment> {
  public static void injectViewModelFactory(DummyDocumentFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
