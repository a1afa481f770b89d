/*
 * Lets the injector framework fill a DismissNotificationReceiver's injected fields. Its Builder is
 * the factory that creates this subcomponent for each receiver instance.
 */
package com.zennetec.mobilesky.di;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects {@link DismissNotificationReceiver}.
 */
public interface DismissNotificationReceiverSubcomponent extends AndroidInjector<DismissNotificationReceiver> {

    interface Builder extends AndroidInjector.Factory<DismissNotificationReceiver> {
    }
}
