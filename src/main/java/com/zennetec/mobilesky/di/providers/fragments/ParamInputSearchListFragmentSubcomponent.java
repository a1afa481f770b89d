/*
 * Dagger.android injector type for ParamInputSearchListFragment, whose nested Builder is the
 * factory creating it per fragment instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment;

import dagger.android.AndroidInjector;

public interface ParamInputSearchListFragmentSubcomponent extends AndroidInjector<ParamInputSearchListFragment> {

    interface Builder extends AndroidInjector.Factory<ParamInputSearchListFragment>  {}
}
