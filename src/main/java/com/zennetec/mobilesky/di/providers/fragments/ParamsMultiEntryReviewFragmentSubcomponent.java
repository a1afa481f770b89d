/*
 * Injector for ParamsMultiEntryReviewFragment, with a nested Builder inheriting
 * AndroidInjector.Factory to create it per fragment instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment;

import dagger.android.AndroidInjector;

public interface ParamsMultiEntryReviewFragmentSubcomponent extends AndroidInjector<ParamsMultiEntryReviewFragment> {

    interface Builder extends AndroidInjector.Factory<ParamsMultiEntryReviewFragment>  {}
}
