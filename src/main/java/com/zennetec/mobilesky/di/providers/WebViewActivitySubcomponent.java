package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * {@link WebViewActivity} subcomponent.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    /**
     * {@link WebViewActivity} subcomponent builder.
     */
    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}
