/*
 * Subcomponent that fills the injected fields of a DownloadCacheExpiryCheckAlarmReceiver, created
 * through its nested AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di;

import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;

import dagger.android.AndroidInjector;

public interface DownloadCacheExpiryCheckAlarmReceiverSubcomponent extends AndroidInjector<DownloadCacheExpiryCheckAlarmReceiver> {

    interface Builder extends AndroidInjector.Factory<DownloadCacheExpiryCheckAlarmReceiver> {}
}
