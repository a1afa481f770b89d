package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

/**
 * Binds this dialog's subcomponent factory. The raw AndroidInjector types mean inject(Object)
 * accepts any instance without a compile-time type check.
 */
public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
  private ChatActivityModule_BindLargeImagePreviewDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LargeImagePreviewDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
