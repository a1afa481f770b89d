package com.zennetec.mobilesky.utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import e.b.t;

/**
 * Wraps the instance-id lookup for the given FirebaseApp and checks Play services availability
 * first.
 */
public class FirebaseTokenProvider {
    private Application application;
    private FirebaseApp firebaseApp;

    public FirebaseTokenProvider(Application application, FirebaseApp firebaseApp) {
        this.application = application;
        this.firebaseApp = firebaseApp;
    }

    /**
     * Any nonzero availability result counts as unavailable, and false is returned whichever of
     * the two branches runs.
     */
    private boolean isPlayServicesAvailable() {
        com.google.android.gms.common.c_2 googleApiAvailability = com.google.android.gms.common.c_2.r();
        int result = googleApiAvailability.i(application);
        if (result != 0) {
            if (googleApiAvailability.m(result)) {
                googleApiAvailability.u(application, result);
            } else {
                l.a.a.f("This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public t<FirebaseToken> getToken2() {
        return t.f(emitter -> {
            if (!isPlayServicesAvailable()) {
                emitter.onError(new Exception("Play services not available"));
            }
            FirebaseInstanceId.getInstance(firebaseApp).c()
                .b(task -> {
                    // Token and instance id come from the same task result. Any exception while
                    // reading them is logged, then sent to the emitter as an error, subject to the
                    // check below.
                    try {
                        String token = task.m().getToken();
                        String instanceId = task.m().getId();
                        emitter.a(new FirebaseToken(token, instanceId));
                    } catch (Exception e) {
                        l.a.a.i(e, "Unable to retrieve a firebase token, certain services may not function");
                        if (!emitter.f()) {
                            emitter.onError(e);
                        }
                    }
                });
        })
        .A(e.b.h0.a.c())
        .L(e.b.h0.a.c());
    }

    /**
     * Plain mutable holder. Both fields are public and are set only through the constructor here.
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
