package com.zennetec.mobilesky.push;

import androidx.core.app.NotificationManagerCompat;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Keeps this device's push registration with the instance in step with the session: registers
 * the FCM token when a session starts, de-registers it on an online logout, and clears the shown
 * and stored pushes once logout is complete. The SDK may have no registration manager; then
 * nothing is registered.
 */
public class PushManager {
    private final PushRegistrationManager registrationManager;
    private final Single<String> pushToken;
    private final NotificationManagerCompat notificationManager;
    private final PushNotificationsRepository notificationsRepository;
    private final CompositeDisposable registrations = new CompositeDisposable();

    PushManager(PushRegistrationManager registrationManager, Single<String> pushToken,
                NotificationManagerCompat notificationManager, PushNotificationsRepository notificationsRepository) {
        this.registrationManager = registrationManager;
        this.pushToken = pushToken;
        this.notificationManager = notificationManager;
        this.notificationsRepository = notificationsRepository;
    }

    public void onSessionStarted() {
        if (registrationManager == null) {
            return;
        }
        registrations.add(pushToken
                .flatMapCompletable(registrationManager::registerDevice2)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("Push registration done"), Timber::e));
    }

    /**
     * Registration waits for the session, which starts after every login (onSessionStarted).
     */
    public void onLogin() {
    }

    /**
     * Offline the instance cannot be reached, so the registration is left as it is. A failed
     * de-registration does not stop the logout.
     */
    public Completable onLogout(boolean offline) {
        registrations.clear();
        if (offline || registrationManager == null) {
            return Completable.complete();
        }
        return registrationManager.deregisterDevice2(pushToken)
                .doOnError(Timber::e)
                .onErrorComplete();
    }

    public void onLogoutComplete(String systemId, boolean offlineLaunch) {
        notificationManager.cancelAll();
        notificationsRepository.clearAll();
    }
}
