/*
 * Injector for RedirectionListFragment, whose nested Builder extends AndroidInjector.Factory to
 * build that injector per fragment instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment;

import dagger.android.AndroidInjector;

public interface RedirectionListFragmentSubcomponent extends AndroidInjector<RedirectionListFragment> {

    interface Builder extends AndroidInjector.Factory<RedirectionListFragment>  {}
}
