/*
 * Pairs a FragmentScope AndroidInjector subcomponent for TimePickerFragment with an abstract
 * method that returns the subcomponent's Factory as AndroidInjector.Factory<?>. The class itself
 * cannot be instantiated.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindTimePickerFragment {
  private ChatActivityModule_BindTimePickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimePickerFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TimePickerFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.TimePickerFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.TimePickerFragment> {
    }
  }
}
