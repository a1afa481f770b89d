/*
 * AndroidInjector for ListSegmentFragment; its nested Builder, an AndroidInjector.Factory, creates
 * the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment;

import dagger.android.AndroidInjector;

public interface ListSegmentFragmentSubcomponent extends AndroidInjector<ListSegmentFragment> {
  interface Builder extends AndroidInjector.Factory<ListSegmentFragment> {
  }
}
