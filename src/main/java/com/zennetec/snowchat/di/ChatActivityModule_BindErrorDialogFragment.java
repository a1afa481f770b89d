/*
 * Pairs a FragmentScope AndroidInjector subcomponent for ErrorDialogFragment with an abstract
 * method that returns that subcomponent's Factory as AndroidInjector.Factory<?>. The private
 * constructor blocks instantiation.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindErrorDialogFragment {
  private ChatActivityModule_BindErrorDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ErrorDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.ErrorDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.ErrorDialogFragment> {
    }
  }
}
