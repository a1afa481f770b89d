/*
 * AndroidInjector for FormScreenFragment; its nested Builder, an AndroidInjector.Factory, creates
 * that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;

import dagger.android.AndroidInjector;

public interface FormScreenFragmentSubcomponent extends AndroidInjector<FormScreenFragment> {
  interface Builder extends AndroidInjector.Factory<FormScreenFragment> {
  }
}
