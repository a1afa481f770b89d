/*
 * Declares the AndroidInjector for ChartTemplateFragment, whose nested Builder is the factory that
 * creates the injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;

import dagger.android.AndroidInjector;

public interface ChartTemplateFragmentSubcomponent extends AndroidInjector<ChartTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<ChartTemplateFragment> {
  }
}
