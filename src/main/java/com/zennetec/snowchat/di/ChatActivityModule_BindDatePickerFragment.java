/*
 * Pairs a FragmentScope AndroidInjector subcomponent for DatePickerFragment with an abstract
 * method that returns the subcomponent's Factory as AndroidInjector.Factory<?>. The class itself
 * cannot be instantiated.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindDatePickerFragment {
  private ChatActivityModule_BindDatePickerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DatePickerFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface DatePickerFragmentSubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.DatePickerFragment> {

    interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.DatePickerFragment> {
    }
  }
}
