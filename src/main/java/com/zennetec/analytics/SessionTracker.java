/*
 * Singleton that tracks which activities are visible and whether the analytics session has ended,
 * and switches between the two states. start registers lifecycle callbacks and a foreground
 * detector; updateActivityState restarts an ended session when an activity becomes visible and
 * ends it when none stays visible. onBackground clears the active flag and posts a check, and
 * waitForSession waits on waitLock, then ends the session if it is still inactive. Ending first
 * asks main-thread listeners, who may keep the session, which leaves only pendingEnd set.
 */
package com.zennetec.analytics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.PowerManager;

import com.zennetec.analytics.internal.detectors.ActivityForegroundTracker;
import com.zennetec.sdk.utils.ActionListener;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks activity visibility and the screen state to decide when the analytics
 * session ends and when it starts again.
 */

final class SessionTracker {

    private static SessionTracker instance;

    private LifecycleCallbacks lifecycleCallbacks = null;
    private boolean ended = false;
    private boolean active = true;
    private ActionListener sessionListener = null;
    private boolean pendingEnd = false;
    private final PowerManager powerManager;
    WeakReference<Activity> currentActivity = null;
    /**
     * Weak keys let collected activities drop out; every access locks the map itself.
     */
    private final WeakHashMap<Activity, Boolean> activityStates = new WeakHashMap<>();
    private final Object stateLock = new Object();
    private final Object waitLock = new Object();
    private final Object endLock = new Object();
    private com.zennetec.analytics.internal.detectors.ActivityForegroundTracker detector;

    /**
     * Requires AppContextHolder.init to have run first, since getApplication throws
     * NullPointerException while no Application is set.
     */
    private SessionTracker() {
        this.powerManager = (PowerManager)
                AppContextHolder.getApplication().getSystemService(Config.decodeString(""));
    }

    public static synchronized SessionTracker getInstance() {
        if (instance == null)
            instance = new SessionTracker();

        return instance;
    }

    void setSessionListener(ActionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    void endSessionIfScreenOff() {
        if (isScreenOff()) {
            endSession(Config.decodeString(""));
        }
    }

    void endSessionIfInactive(boolean isUnmuting) {
        if (ended) {
            return;
        }
        // A hide that is unmuting never ends the session here.
        if (!isUnmuting && !hasVisibleActivity()) {
            endSession(ScreenTracker.decryptString(""));
        }
    }

    private boolean isScreenOff() {
        return !powerManager.isInteractive();
    }

    void wakeWaiters() {
        synchronized (waitLock) {
            waitLock.notify();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    synchronized void start() {
        // Synchronized and guarded, so the detector and the callbacks are registered only once.
        if (lifecycleCallbacks != null)
            return;

        detector = new ActivityForegroundTracker();
        detector.start();

        lifecycleCallbacks = new LifecycleCallbacks(this);

        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    final void removeActivity(Activity activity) {
        synchronized (activityStates) {
            activityStates.remove(activity);
        }
        for (WindowTouchTracker window : WindowTracker.getInstance().getWindows()) {
            window.releaseActivity(activity);
        }
    }

    private void setActive(boolean state) {
        synchronized (stateLock) {
            active = state;
        }
    }

    final void onBackground() {
        if (ended) {
            Logger.log(1, Config.decodeString(""));
            return; // session already ended
        }
        setActive(false);
        MainThreadHandler.post(SessionCheckTask.CHECK);
    }

    private void endSession(String reason) {
        // Listeners are asked only while the session is running and not ended; otherwise the end
        // goes ahead without them.
        if (!ended && AnalyticsSession.getInstance().isRunning()) {
            SNAnalyticsSessionEndingInfo sessionEnding = new SNAnalyticsSessionEndingInfo(Config.getInstance().getEndpoint(), true);
            MainThreadHandler.postWithResult((listener)-> notifySessionEnding(sessionEnding, listener), false);
            // A veto leaves ended false and sets pendingEnd, so a later end request asks the
            // listeners again.
            if(!sessionEnding.shouldEndSession()) {
                pendingEnd = true;
                // A listener asked to keep the session
                Logger.log(1, Config.decodeString(""));
                return;
            }
        }
        // The check-and-set of ended shares endLock with startSession, so onStop and onStart each
        // fire once per change; notifying waitLock releases a thread blocked in waitForSession.
        synchronized (endLock) {
            if (ended) {
                return;
            }
            ended = true;
            pendingEnd = false;
            synchronized (waitLock) {
                waitLock.notify();
            }
            synchronized (activityStates) {
                activityStates.clear();
            }
            Logger.logf(1, ScreenTracker.decryptString(""), reason);
            if (this.sessionListener != null) sessionListener.onStop();
        }
    }

    private static void notifySessionEnding(SNAnalyticsSessionEndingInfo sessionEnding, SNAnalyticsListener listener) {
        listener.onSNAnalyticsSessionEnding(sessionEnding);
    }

    @TargetApi(Build.VERSION_CODES.N)
    final void updateActivityState(Activity activity, boolean state, boolean isUnmuting) {
        Logger.logf(1, Config.decodeString(""), activity.getClass().getName(), state);
        synchronized (activityStates) {
            boolean found = false;
            Set<Activity> activities = activityStates.keySet();
            for (Activity activityInSession : activities) {
                if (activityInSession != null) {
                    if (activityInSession.equals(activity)) {
                        found = true;
                        activityStates.put(activityInSession, state);
                    } else if(state && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !activity.isInMultiWindowMode())) { // Another activity became visible, mark this one as not visible
                        activityStates.put(activityInSession, false);
                    }
                }
            }
            if(!found) {
                activityStates.put(activity, state);
            }
        }
        if(state) {
            startSession(ScreenTracker.decryptString(""));
        } else {
            endSessionIfInactive(isUnmuting);
        }
    }

    private boolean hasVisibleActivity() {
        synchronized (activityStates) {
            boolean hasVisibleActivity = false;
            Set<Activity> activities = activityStates.keySet();
            for(Activity activity : activities) {
                Boolean state = activityStates.get(activity);
                hasVisibleActivity = hasVisibleActivity || (state != null && state);
            }
            return hasVisibleActivity;
        }
    }

    void waitForSession() throws Exception {
        if (ended) {
            Logger.log(1, Config.decodeString(""));
            return; // session already ended
        }
        synchronized(waitLock) {
            // Object.wait takes milliseconds, so the limit is getMaxBatchBytes() ms, and a value
            // of 0 waits until notified. Each notify wakes only one waiting thread.
            waitLock.wait(Config.getInstance().getMaxBatchBytes());
        }
        // While the foreground detector still reports activity, the check is posted again instead.
        if (detector.isActive()) {
            Logger.log(1, ScreenTracker.decryptString(""));
            MainThreadHandler.post(SessionCheckTask.CHECK);
            return;
        }

        checkPendingSession();
    }

    private void checkPendingSession() throws Exception {
        boolean wakeFromWindowMode = WindowTracker.getInstance().waitForMultiWindow();
        // active is read under stateLock, so a startSession that ran in the meantime prevents the
        // end; a wake from multi-window mode posts the check again, and a crash in progress skips
        // ending.
        synchronized (stateLock) {
            if (!active) {
                if (wakeFromWindowMode) {
                    MainThreadHandler.post(SessionCheckTask.CHECK);
                } else {
                    if (CrashHandler.isHandling()) {
                        // Do not end the session while the crash handler is running
                        Logger.log(1, Config.decodeString(""));
                    } else {
                        endSession(ScreenTracker.decryptString(""));
                    }
                }
            }
        }
    }

    boolean isEnded() {
        return ended;
    }

    boolean isPendingEnd() {
        return pendingEnd;
    }

    void startSession(String reason) {
        setActive(true);
        synchronized (waitLock) {
            waitLock.notify();
        }

        // ended is cleared only while the screen is on, so a resume with the screen off marks the
        // tracker active and wakes waiters but leaves the session ended.
        if(isScreenOff()) return;

        synchronized (endLock) {
            if (ended) {
                ended = false;
                pendingEnd = false;
                Logger.logf(1, ScreenTracker.decryptString(""), reason);
                if (this.sessionListener != null) sessionListener.onStart();
            }
        }
    }

    void onActivityResumed(Activity activity) {
        updateActivityState(activity, true, false);
    }

    public Activity getCurrentActivity() {
        WeakReference<Activity> current = currentActivity;
        return (current == null) ? null : current.get();
    }

    void onScreenOff() {
        // Runs the screen-off check first; if the session is still not ended, as after a veto or
        // with the screen on, the inactivity check ends it when no activity is visible.
        endSessionIfScreenOff();
        endSessionIfInactive(false);
    }
}
