/*
 * Declares the AndroidInjector for ParameterRankingModalFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment;

import dagger.android.AndroidInjector;

public interface ParameterRankingModalFragmentSubcomponent extends AndroidInjector<ParameterRankingModalFragment> {
  interface Builder extends AndroidInjector.Factory<ParameterRankingModalFragment> {
  }
}
