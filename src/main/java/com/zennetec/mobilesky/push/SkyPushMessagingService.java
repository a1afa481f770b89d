/*
 * Receives Firebase messages and token updates and forwards them to the injected PushHandler. The
 * registration check and token uploads return disposables that collect in one CompositeDisposable.
 * That composite is disposed when the service is destroyed, which cancels work still in flight.
 */
package com.zennetec.mobilesky.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class SkyPushMessagingService extends FirebaseMessagingService {

    @Inject
    PushHandler pushHandler;
    @Inject
    CompositeDisposable tokenRegistrar;

    @Override
    public void onCreate() {
        // Fields are injected first because the registration check below needs the handler.
        AndroidInjection.inject(this);
        super.onCreate();

        Disposable registration = pushHandler.checkRegistration(this);
        tokenRegistrar.add(registration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CompositeDisposable destroyable = tokenRegistrar;
        if (destroyable != null) {
            destroyable.dispose();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.v("Push notification message received: %s", remoteMessage.getData().toString());
        pushHandler.handleMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Timber.v("Firebase Token received: %s", token);
        Disposable registration = pushHandler.onTokenReceived(token);
        // A null result adds nothing to the composite.
        if (registration != null) {
            tokenRegistrar.add(registration);
        }
    }
}
