/*
 * Dagger.android injector type for UnavailableOfflineFragment; the nested Builder is the factory
 * creating it for each fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;

import dagger.android.AndroidInjector;

public interface UnavailableOfflineFragmentSubcomponent extends AndroidInjector<UnavailableOfflineFragment> {

    interface Builder extends AndroidInjector.Factory<UnavailableOfflineFragment>  {}
}
