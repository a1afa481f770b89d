/*
 * Dagger.android injector type for ActivityStreamFragment, whose nested Builder serves as the
 * factory creating it per fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;

import dagger.android.AndroidInjector;

public interface ActivityStreamFragmentSubcomponent extends AndroidInjector<ActivityStreamFragment> {

    interface Builder extends AndroidInjector.Factory<ActivityStreamFragment>  {}
}
