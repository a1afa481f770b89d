package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

/**
 * This binding declares CategoryTopicPickerDialogFragmentSubcomponent. The single-category binding
 * declares the differently named TopicPickerDialogFragmentSubcomponent.
 */
public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
  private ChatActivityModule_BindTopicPickerDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryTopicPickerDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface CategoryTopicPickerDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
