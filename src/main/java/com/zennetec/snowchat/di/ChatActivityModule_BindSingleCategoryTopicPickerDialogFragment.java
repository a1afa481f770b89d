/*
 * Declares TopicPickerDialogFragmentSubcomponent, a FragmentScope AndroidInjector for the
 * topicpicker package's TopicPickerDialogFragment, and an abstract method that exposes its Factory
 * as AndroidInjector.Factory<?>. The private constructor blocks instantiation.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment {
  private ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TopicPickerDialogFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TopicPickerDialogFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment> {
    }
  }
}
