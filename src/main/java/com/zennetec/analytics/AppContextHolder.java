package com.zennetec.analytics;

import android.app.Application;
import android.content.Context;

/**
 * Gives access to the Application context and to the current Activity.
 */

public final class AppContextHolder {

    private static Application application = null;

    static final String noContextMessage = "SN_ANALYTICS_NO_CONTEXT";

   static void init(Application application) {
        AppContextHolder.application = application;

        // Register an activity life cycle listener to keep track of creates and destroys
        // so we can always ask this class for an Activity context if it exists.
        SessionTracker.getInstance().start();
    }

    public static Application getApplication() {
        Application current = application;
        if (current == null) {
            throw new NullPointerException(noContextMessage);
        }
        return current;
    }

    public static Context getContext() {
        return SessionTracker.getInstance().getCurrentActivity();
    }
}
