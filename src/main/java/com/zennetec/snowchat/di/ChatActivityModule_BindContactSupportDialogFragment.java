package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  private ChatActivityModule_BindContactSupportDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
