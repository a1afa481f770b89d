/*
 * Declares a FragmentScope AndroidInjector subcomponent for EndConversationWarningDialogFragment
 * and an abstract method that accepts the subcomponent's Factory and exposes it as an
 * AndroidInjector.Factory<?>. The private constructor means the holder is never instantiated.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindEndConversationWarningDialogFragment {
  private ChatActivityModule_BindEndConversationWarningDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EndConversationWarningDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface EndConversationWarningDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment> {
    }
  }
}
