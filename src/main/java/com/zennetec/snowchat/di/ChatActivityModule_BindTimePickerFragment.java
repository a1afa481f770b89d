package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindTimePickerFragment {
  private ChatActivityModule_BindTimePickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimePickerFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TimePickerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
