/*
 * Declares a FragmentScope subcomponent that injects ContactSupportDialogFragment, together with
 * an abstract method that takes that subcomponent's Factory and returns it typed as
 * AndroidInjector.Factory<?>. The private constructor prevents instances.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  private ChatActivityModule_BindContactSupportDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.views.ContactSupportDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.views.ContactSupportDialogFragment> {
    }
  }
}
