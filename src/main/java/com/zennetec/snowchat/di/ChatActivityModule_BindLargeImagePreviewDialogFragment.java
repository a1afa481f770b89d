/*
 * Declares a FragmentScope AndroidInjector subcomponent for LargeImagePreviewDialogFragment. Its
 * abstract method widens the subcomponent's Factory to AndroidInjector.Factory<?>.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

/**
 * Binds this dialog's subcomponent factory.
 */
public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
  /**
   * Private, so the holder class is never instantiated; only its abstract method and nested
   * interfaces are used.
   */
  private ChatActivityModule_BindLargeImagePreviewDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LargeImagePreviewDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment> {
    }
  }
}
