/*
 * Declares a FragmentScope AndroidInjector subcomponent for ChatFragment and an abstract method
 * that accepts its Factory and returns it as AndroidInjector.Factory<?>. The private constructor
 * stops the holder itself from being instantiated.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindChatActivityFragment {
  private ChatActivityModule_BindChatActivityFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ChatFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.ChatFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.ChatFragment> {
    }
  }
}
