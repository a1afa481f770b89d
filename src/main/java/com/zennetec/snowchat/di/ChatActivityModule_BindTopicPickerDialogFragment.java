/*
 * Declares CategoryTopicPickerDialogFragmentSubcomponent, a FragmentScope AndroidInjector for
 * CategoryTopicPickerDialogFragment, and an abstract method that exposes its Factory as
 * AndroidInjector.Factory<?>. The private constructor blocks instantiation.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
  private ChatActivityModule_BindTopicPickerDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryTopicPickerDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface CategoryTopicPickerDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment> {
    }
  }
}
