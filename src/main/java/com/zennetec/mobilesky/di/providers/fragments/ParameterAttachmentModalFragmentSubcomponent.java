/*
 * Declares the AndroidInjector for ParameterAttachmentModalFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment;

import dagger.android.AndroidInjector;

public interface ParameterAttachmentModalFragmentSubcomponent extends AndroidInjector<ParameterAttachmentModalFragment> {
  interface Builder extends AndroidInjector.Factory<ParameterAttachmentModalFragment> {
  }
}
