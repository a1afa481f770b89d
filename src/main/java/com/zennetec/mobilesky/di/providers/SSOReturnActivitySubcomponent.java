package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import dagger.android.AndroidInjector;

/** {@link SSOReturnActivity} subcomponent. */
public interface SSOReturnActivitySubcomponent extends AndroidInjector<SSOReturnActivity> {
  /** SSOReturnActivity subcomponent builder. */
  interface Builder extends AndroidInjector.Factory<SSOReturnActivity> {
  }
}
