/*
 * Member injector for DebugDrawerTransactionDetailFragment; Dagger's Android support creates one
 * per fragment instance through the nested Builder, which extends AndroidInjector.Factory.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.android.AndroidInjector;

public interface DebugDrawerTransactionDetailSubcomponent extends AndroidInjector<DebugDrawerTransactionDetailFragment> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerTransactionDetailFragment> {
    }
}
