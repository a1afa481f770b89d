/*
 * AndroidInjector for CalendarTemplateFragment; the nested Builder, an AndroidInjector.Factory,
 * creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment;

import dagger.android.AndroidInjector;

public interface CalendarTemplateFragmentSubcomponent extends AndroidInjector<CalendarTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<CalendarTemplateFragment> {
  }
}
