/*
 * Fetches the Firebase registration token and instance id as an RxJava Single. Each subscription
 * first checks Google Play Services and fails with an error when they are unavailable. Otherwise
 * it asks FirebaseInstanceId for the instance id and emits both values wrapped in FirebaseToken.
 */
package com.zennetec.mobilesky.utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Single;

public class FirebaseTokenProvider {
    private Application application;
    private FirebaseApp firebaseApp;

    public FirebaseTokenProvider(Application application, FirebaseApp firebaseApp) {
        this.application = application;
        this.firebaseApp = firebaseApp;
    }

    private boolean isPlayServicesAvailable() {
        com.google.android.gms.common.GoogleApiAvailability googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(application);
        // 0 is the success code of GoogleApiAvailability, and any other result counts as
        // unavailable. When the user can resolve the error, a system notification is posted;
        // otherwise only a log line is written.
        if (result != 0) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                googleApiAvailability.showErrorNotification(application, result);
            } else {
                timber.log.Timber.i("This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public Single<FirebaseToken> getToken2() {
        // The body runs once per subscriber, so every subscription re-checks Play Services and
        // issues a fresh instance-id request.
        return Single.<FirebaseToken>create(emitter -> {
            if (!isPlayServicesAvailable()) {
                emitter.onError(new Exception("Play services not available"));
                return;
            }
            FirebaseInstanceId.getInstance(firebaseApp).getInstanceId()
                .addOnCompleteListener(task -> {
                    try {
                        // task.getResult() throws when the task failed, so a failed lookup also
                        // ends in the catch below and is reported through onError.
                        String token = task.getResult().getToken();
                        String instanceId = task.getResult().getId();
                        emitter.onSuccess(new FirebaseToken(token, instanceId));
                    } catch (Exception e) {
                        timber.log.Timber.w(e, "Unable to retrieve a firebase token, certain services may not function");
                        // onError is skipped after disposal because RxJava sends errors from a
                        // disposed emitter to its global error handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                });
        })
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Plain mutable holder that pairs the registration token with the id of the instance it
     * belongs to.
     */
    public static class FirebaseToken {
        public String token;
        public String instanceId;

        public FirebaseToken(String token, String instanceId) {
            this.token = token;
            this.instanceId = instanceId;
        }

    }
}
