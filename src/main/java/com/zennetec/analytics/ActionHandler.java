/*
 * Runs session actions one at a time on a dedicated background thread. Callers post a Bundle, and
 * the Handler delivers it on the HandlerThread's looper. dispatchAction then reads an action
 * ordinal from the bundle and routes it to the session manager, session tracker, file uploader or
 * state store. Because a single looper processes every message, actions run in posting order and
 * never overlap. Exceptions thrown by an action are logged and not rethrown, so the thread keeps
 * serving later posts.
 */
package com.zennetec.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zennetec.analytics.internal.detectors.Detector;
import com.zennetec.analytics.internal.utils.CollectionUtils;

/**
 * Dispatches actions based on event type posted
 */
final class ActionHandler {
	private final Object lock = new Object();
	/**
	 * Assigned once in the constructor; volatile so threads calling post see the Handler built on
	 * the constructing thread.
	 */
	private volatile Handler handler;

	ActionHandler() {
        // The thread is started before getLooper is called, because getLooper waits for a started
        // thread's looper and would not give this thread's looper otherwise.
        HandlerThread handlerThread = new HandlerThread(Detector.unscramble(""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), msg -> handleMessage(msg));
	}

	private static void logError(Exception e, SessionAction actionType) {
		ErrorReporter.logErrorFormat(e, Detector.unscramble(""), actionType.toString());
	}

    /**
     * Returning true marks the message as consumed, so the Handler does not fall back to its own
     * handleMessage.
     */
    private static boolean handleMessage(Message msg) {
        dispatchAction((Bundle) msg.obj);
        return true;
    }


    private static void dispatchAction(Bundle bundle) {
        // Starts as NONE so the catch blocks and the final log still have an action to name if
        // reading the bundle throws.
        SessionAction actionType = SessionAction.NONE;
        try {
            if (bundle == null) {
                Logger.log(1, CollectionUtils.unscramble(""));
                return;
            }
            // The stored int is a SessionAction ordinal, so reordering the enum changes what
            // posted bundles mean. A missing key reads as 0, the first declared constant. An
            // out-of-range value throws ArrayIndexOutOfBoundsException, which the generic catch
            // logs.
            actionType = SessionAction.values()[bundle.getInt("")];

            Logger.logFormat(1, Detector.unscramble(""), actionType.toString());

            switch (actionType) {
                case START_SESSION:
                    AnalyticsSessionManager.getInstance().startSessionIfReady();
                    break;
                case END_SESSION:
                    // A bundle without this flag reads it as false.
                    boolean explicitStop = bundle.getBoolean("");
                    AnalyticsSessionManager.getInstance().runEndSession(explicitStop);
                    break;
                case STOP:
                    // STOP only calls onStop while the session is not running; otherwise it just
                    // logs at level 3.
                    if(!AnalyticsSession.getInstance().isRunning()){
                        AnalyticsSessionManager.getInstance().onStop();
                    } else {
                        Logger.log(3, CollectionUtils.unscramble(""));
                    }
                    break;
                case UPLOAD:
                    PendingFileUploader.getInstance().startUpload(false);
                    break;
                case UPDATE_STATE:
                    AnalyticsState.INSTANCE.currentStore().update(null);
                    break;
                case DISABLE_REPORTING:
                    AnalyticsSessionManager.getInstance().disableReporting();
                    break;
                case WAIT_FOR_SESSION:
                    SessionTracker.getInstance().waitForSession();
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            String message = e.getMessage();
            if ("".equals(message)) {
                Logger.log(1, Detector.unscramble(""));
                return;
            }
            logError(e, actionType);
        } catch (Exception e) {
            logError(e, actionType);
        }
        // Reached after a normal dispatch or a reported exception, but not after the null-bundle
        // or matched-message early returns.
        Logger.logFormat(1, CollectionUtils.unscramble(""), actionType.toString());
    }

    /**
     * Callable from any thread. The bundle travels as msg.obj with what set to 0, and the lock
     * serializes concurrent posters.
     */
    void post(Bundle bundle) {
        synchronized (lock) {
            Message.obtain(handler, 0, bundle).sendToTarget();
        }
    }
}
