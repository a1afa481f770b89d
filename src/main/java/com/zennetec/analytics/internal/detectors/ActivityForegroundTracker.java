/*
 * Tracks whether any activity is between its start and stop callbacks. Starts and stops move a
 * counter up and down, and the active flag drops only after the counter has stayed at zero for 700
 * ms, so a switch from one activity to the next does not flip it.
 */
package com.zennetec.analytics.internal.detectors;

import android.app.Activity;

import com.zennetec.analytics.MainThreadHandler;

public final class ActivityForegroundTracker extends LifecycleDetector {

    /*****************************************************************************************
       Fields
     *****************************************************************************************/

    private boolean active = false;
    /**
     * Starts minus stops seen so far.
     */
    private int startCount = 0;
    private Runnable resetTask;


    /*****************************************************************************************
       Constructor
     *****************************************************************************************/

    public ActivityForegroundTracker() {
        this.resetTask = () -> clearIfIdle();
    }


    private void clearIfIdle() {
        if(startCount == 0) {
            active = false;
        }
    }

    /******************************************************************************************
       Lifecycle callbacks
     ******************************************************************************************/

    @Override
    public void onActivityStarted(Activity activity) {
        if(startCount == 0 && !active) {
            active = true;
        }
        startCount++;
        // Cancels a pending reset. If A stops (count 1 to 0) and B starts 300 ms later (0 to 1),
        // clearIfIdle never runs and active stays true.
        MainThreadHandler.removeCallbacks(resetTask);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        startCount--;
        // Reaching zero does not clear the flag at once; clearIfIdle checks the count again when
        // the delay ends.
        MainThreadHandler.postDelayed(resetTask, 700);
    }


    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
