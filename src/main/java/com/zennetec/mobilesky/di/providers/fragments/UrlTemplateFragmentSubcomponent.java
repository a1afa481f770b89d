/*
 * Injector for UrlTemplateFragment, whose nested Builder extends AndroidInjector.Factory to create
 * that injector from a fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment;

import dagger.android.AndroidInjector;

public interface UrlTemplateFragmentSubcomponent extends AndroidInjector<UrlTemplateFragment> {

    interface Builder extends AndroidInjector.Factory<UrlTemplateFragment>  {}
}
