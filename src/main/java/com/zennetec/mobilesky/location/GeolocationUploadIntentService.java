/*
 * Uploads collected geolocation data when an alarm fires. The nested receiver starts this intent
 * service, which checks the settings and calls the injected uploader on its worker thread. The
 * uploader is disposed when the service is destroyed.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

import timber.log.Timber;

import com.zennetec.mobilesky.AppSettings;

public class GeolocationUploadIntentService extends DaggerIntentService {

    @Inject
    AppSettings settings;
    @Inject
    GeolocationUploader uploader;

    public GeolocationUploadIntentService() {
        super("Location tracking alarm receiver service");
    }

    @Override
    public void onDestroy() {
        Timber.d("destroying GeolocationUploadIntentService");
        super.onDestroy();
        uploader.dispose();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // With uploads disabled in settings, the intent is dropped and the uploader is never
        // called.
        if (settings.isLocationUploadDisabled()) return;

        uploader.upload();
    }

    public static class LocationPostAlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("handling receive of geolocation post alarm");
            try {
                // On newer Android versions, starting a background service can throw
                // IllegalStateException while the app is not in the foreground. In that case the
                // alarm is only logged and skipped.
                context.startService(new Intent(context, GeolocationUploadIntentService.class));
            } catch (IllegalStateException e) {
                Timber.d("Unable to start geolocation uploader, we are not in the foreground");
            }
        }
    }
}
