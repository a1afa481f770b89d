package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;

import dagger.android.AndroidInjector;

/**
 * Injects Dagger members into BackendFilterFragment; Builder makes one injector per instance.
 */
public interface BackendFilterFragmentSubcomponent2 extends AndroidInjector<BackendFilterFragment> {

    interface Builder extends AndroidInjector.Factory<BackendFilterFragment>  {}
}
