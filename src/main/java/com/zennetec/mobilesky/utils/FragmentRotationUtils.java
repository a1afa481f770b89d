package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

/**
 * Gives the orientation back to the sensor when a fragment becomes the visible one, so a lock set
 * by the screen shown before (for example a portrait-only form) does not carry over.
 */
public final class FragmentRotationUtils {

    private FragmentRotationUtils() {
    }

    /**
     * Called when the navigator shows a fragment.
     */
    public static void handleRotation(Fragment fragment, Activity activity) {
        applyRotation(fragment, activity);
    }

    /**
     * Does nothing without a fragment or an activity.
     */
    public static void applyRotation(Fragment fragment, Activity activity) {
        if (fragment == null || activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
