/*
 * Declares the AndroidInjector for ParameterStringModalFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment;

import dagger.android.AndroidInjector;

public interface ParameterStringModalFragmentSubcomponent extends AndroidInjector<ParameterStringModalFragment> {
  interface Builder extends AndroidInjector.Factory<ParameterStringModalFragment> {
  }
}
