/*
 * Registers and deregisters this device for push notifications under an app name that must first
 * be set through setPushAppName; both calls yield an error while that name is null. Registration
 * posts the token through ServiceGraphApi and reports success or failure to the SDK.
 * Deregistration builds a bearer header from the AuthManager access token and calls
 * PushNotificationApi, wrapped so the event tracker records the request while it runs. The
 * deactivation body carries the push token only when featureFlags.isParisOrQuebec() is true.
 */
package com.zennetec.sdk.push;

import android.text.TextUtils;

import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.AuthorizationInterceptor;
import com.zennetec.sdk.network.PushNotificationApi;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody;
import com.zennetec.sdk.utils.LoggerRegistry;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;

public class PushRegistrationManager {

    private PushNotificationApi pushRequestFactory;
    private AuthManager authManager;
    private ServiceGraphApi pushApi;
    private EventTracker pushListener;
    /**
     * Not injected; stays null until setPushAppName is called.
     */
    private String pushAppName;
    private ReleaseVersion featureFlags;

    public PushRegistrationManager(PushNotificationApi pushRequestFactory, AuthManager authManager, ServiceGraphApi pushApi, EventTracker pushListener, ReleaseVersion featureFlags) {
        this.pushRequestFactory = pushRequestFactory;
        this.authManager = authManager;
        this.pushApi = pushApi;
        this.pushListener = pushListener;
        this.featureFlags = featureFlags;
    }

    /**
     * Tracks an event named after the app, e.g. "push/myApp/removeInstallation", on subscribe and
     * clears it in doFinally, which runs after completion, error or disposal. A null tracker skips
     * both steps.
     */
    private Completable removeInstallation(Completable completable) {
        String apiName = String.format("push/%s/removeInstallation", pushAppName);
        return completable
            .doOnSubscribe(disposable -> {
                if (pushListener != null) {
                    pushListener.trackEvent(apiName, Collections.emptyMap());
                }
            })
            .doFinally(() -> {
                if (pushListener != null) {
                    pushListener.clearEvents(apiName);
                }
            });
    }

    public Completable deregisterDevice2(Single<String> pushTokenSource) {
        // The access token and header are read when this method is called, not when the result is
        // subscribed, so a token refreshed in between is not used.
        String token = authManager.getAccessToken();
        String authHeaderValue = AuthorizationInterceptor.bearerHeaderValue(token);

        return pushTokenSource.flatMapCompletable(pushToken -> {
            // Checked inside the flatMap, so these errors appear only after pushTokenSource emits;
            // if the source fails, its own error passes through instead.
            if (TextUtils.isEmpty(token)) {
                LoggerRegistry.logThrowable(new NoAuthTokenException(), "deregisterDevice(): No valid token");
                return Completable.error(new NoAuthTokenException());
            }

            if (pushAppName == null) {
                LoggerRegistry.log("deregisterDevice(): Missing push app name when de-registering");
                return Completable.error(new Throwable("Missing push app name when de-registering"));
            }

            PostPushNotificationDeactivateBody deactivateBody;

            if (featureFlags.isParisOrQuebec()) {
                deactivateBody = new PostPushNotificationDeactivateBody("Google", pushToken);
            } else {
                deactivateBody = new PostPushNotificationDeactivateBody("Google", null);
            }

            return removeInstallation(pushRequestFactory.deactivatePushNotifications(authHeaderValue, pushAppName, deactivateBody));
        });
    }

    /**
     * Unlike de-registration, this goes through pushApi and passes no authorization header here.
     * The SDK's listeners learn whether the registration was accepted.
     */
    public Completable registerDevice2(String token) {
        // Checked eagerly, unlike in deregisterDevice2: the returned Completable is already an
        // error and no request is built.
        if (pushAppName == null) {
            LoggerRegistry.log("registerDevice(): Missing push app name when registering");
            return Completable.error(new Throwable("Missing push app name when registering"));
        }
        PostPushNotificationRegistrationBody registrationBody = new PostPushNotificationRegistrationBody("Google", token);
        return pushApi.registerPushNotification(pushAppName, registrationBody)
                .doOnEvent(error -> com.zennetec.sdk.ServiceNowSdk.getInstance().onRegistration(error == null));
    }

    public void setPushAppName(String pushAppName) {
        this.pushAppName = pushAppName;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing PushRegistrationManager. The
     * two created in deregisterDevice2 are separate objects, one logged and one emitted.
     */
    public class NoAuthTokenException extends Exception {
        public NoAuthTokenException() {
            super("No valid token - cannot perform push api action");
        }
    }
}
