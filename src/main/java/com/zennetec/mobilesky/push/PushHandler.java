package com.zennetec.mobilesky.push;

import android.app.Service;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.push.PushRegistrationManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * What SkyPushMessagingService does with FCM: shows each received push through the presenter and
 * registers the FCM token with the instance while a session is valid.
 */
public class PushHandler {
    private final ServiceNowSdk serviceNow;
    private final PushRegistrationManager registrationManager;
    private final Single<String> pushToken;
    private final PushNotificationPresenter presenter;

    PushHandler(ServiceNowSdk serviceNow, PushRegistrationManager registrationManager,
                Single<String> pushToken, PushNotificationPresenter presenter) {
        this.serviceNow = serviceNow;
        this.registrationManager = registrationManager;
        this.pushToken = pushToken;
        this.presenter = presenter;
    }

    /**
     * Registers the current token again, so a token that changed while no session was valid
     * reaches the instance.
     */
    public Disposable checkRegistration(Service service) {
        if (registrationManager == null || !serviceNow.isSessionValid()) {
            return Disposables.disposed();
        }
        return pushToken
                .flatMapCompletable(registrationManager::registerDevice2)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Push registration checked"), Timber::e);
    }

    public void handleMessage(RemoteMessage remoteMessage) {
        PushNotificationEntity notification =
                PushNotificationEntity.build(remoteMessage.getData(), serviceNow.getGson(), System.currentTimeMillis());
        presenter.showNotification(notification);
    }

    /**
     * Null when there is no session to register the token under; the session start registers it
     * later (PushManager).
     */
    public Disposable onTokenReceived(String token) {
        if (registrationManager == null || !serviceNow.isSessionValid()) {
            return null;
        }
        return registrationManager.registerDevice2(token)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Push token registered"), Timber::e);
    }
}
