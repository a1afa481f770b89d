package com.zennetec.analytics;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.zennetec.analytics.internal.detectors.ActivityCallbackInstaller;
import com.zennetec.sdk.utils.ActionListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Runs the session: starts it once the device report is answered, ends it when the app leaves the
 * screen, and takes the window tracker's events. Its work runs on the ActionHandler's thread.
 */
final class AnalyticsSessionManager implements AnalyticsSink {
    private static AnalyticsSessionManager instance;

    private final ActionHandler actions = new ActionHandler();
    private Application context;
    private volatile boolean reportingDisabled;
    private volatile boolean startedSinceReset;

    private AnalyticsSessionManager() {
    }

    static synchronized AnalyticsSessionManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsSessionManager();
        }
        return instance;
    }

    /** Hands an action to the worker thread (ActionHandler reads its type under the same key). */
    void post(SessionAction type) {
        Bundle bundle = new Bundle();
        bundle.putInt("", type.ordinal());
        actions.post(bundle);
    }

    /** Configures the engine for the app's key and starts a session. */
    synchronized void start(Application application, String apiKey, String apiAuth) {
        if (application != context) {
            AppContextHolder.init(application);
            context = application;
            new ActivityCallbackInstaller().start();
        }
        AnalyticsState.INSTANCE.configure(apiKey, apiAuth);
        startedSinceReset = true;
        CrashHandler.install();
        SessionTracker.getInstance().setSessionListener(new ActionListener() {
            @Override
            public void onStart() {
                post(SessionAction.START_SESSION);
            }

            @Override
            public void onStop() {
                post(SessionAction.END_SESSION);
            }
        });
        WindowTracker.getInstance().setListener(this);
        reportingDisabled = false;
        post(SessionAction.START_SESSION);
    }

    /** Sends the device report unless a session runs; its answer starts the session. */
    void startSessionIfReady() {
        if (reportingDisabled || AnalyticsSession.getInstance().isRunning()) {
            return;
        }
        SNAnalyticsSessionStartingInfo starting = new SNAnalyticsSessionStartingInfo();
        MainThreadHandler.forEachListener(listener -> listener.onSNAnalyticsSessionStarting(starting), true);
        PendingFileUploader.getInstance().uploadReport();
    }

    /** Starts the session with the settings the report's answer gave. */
    void startSessionInternal() throws Exception {
        AnalyticsSession session = AnalyticsSession.getInstance();
        session.markStartTime();
        LogQueue.getInstance().initState();
        session.start();
        session.restoreScreen();
        WindowTracker.getInstance().start();
        if (AnalyticsState.INSTANCE.currentCache().isRecordingConsent() && Config.getInstance().getPendingFlush()) {
            try {
                ScreenCapture.getInstance().start();
            } catch (Exception e) {
                ErrorReporter.logError(e, ScreenTracker.decryptString(""));
            }
        }
        SNAnalyticsSessionStartedInfo started = new SNAnalyticsSessionStartedInfo();
        MainThreadHandler.forEachListener(listener -> listener.onSNAnalyticsSessionStarted(started), true);
        post(SessionAction.UPLOAD);
    }

    /** Ends the running session: its data is written to the store and the upload starts. */
    void runEndSession(boolean explicitStop) throws Exception {
        AnalyticsSession session = AnalyticsSession.getInstance();
        if (!session.isRunning()) {
            return;
        }
        if (ScreenCapture.getInstance().isRunning()) {
            ScreenCapture.getInstance().stop(!explicitStop);
        }
        WindowTracker.getInstance().stop();
        LogQueue.getInstance().flush();
        session.flush();
        SNAnalyticsSessionEndedInfo ended = new SNAnalyticsSessionEndedInfo();
        MainThreadHandler.forEachListener(listener -> listener.onSNAnalyticsSessionEnded(ended), true);
        post(SessionAction.UPLOAD);
    }

    /**
     * Stops the engine once no session runs: uploads stop and the state of this key is dropped,
     * unless the app started the engine again after asking for the reset.
     */
    void onStop() {
        PendingFileUploader.getInstance().cancel();
        LogQueue.getInstance().reset();
        if (!startedSinceReset) {
            AnalyticsState.INSTANCE.reset();
        }
    }

    void disableReporting() throws Exception {
        reportingDisabled = true;
        runEndSession(true);
    }

    /** Writes the crash with the session's data before the app goes down. */
    void handleIncomingTrigger(CrashReport crash) throws Exception {
        AnalyticsSession.getInstance().recordEvent(crash.getClassName(), null);
        ErrorReporter.reportError(crash.getThrowable(), crash.toJson().toString(), true);
        runEndSession(true);
    }

    /** After a report that found no answer: the session's pending data is dropped. */
    void endSessionCleanup() {
        AnalyticsSession.getInstance().resetSession(true);
        LogQueue.getInstance().reset();
    }

    /** Ends the session, then stops the engine and drops its state. */
    void reset() {
        startedSinceReset = false;
        post(SessionAction.END_SESSION);
        post(SessionAction.STOP);
    }

    @Override
    public void start() throws Exception {
        if (AnalyticsState.INSTANCE.currentCache().isRecordingConsent() && Config.getInstance().getPendingFlush()
                && !ScreenCapture.getInstance().isRunning() && AnalyticsSession.getInstance().isRunning()) {
            ScreenCapture.getInstance().start();
        }
    }

    @Override
    public void setScreenName(String screenName) {
        try {
            ScreenTracker.getInstance().trackScreen(screenName, AnalyticsConstants.STARTED, true);
        } catch (Exception e) {
            ErrorReporter.logError(e, screenName);
        }
    }

    @Override
    public void onEvent(DisplayInfo displayInfo) throws Exception {
        AnalyticsSession.getInstance().recordState(displayInfo);
    }

    @Override
    public void onTrack(WindowTouchTracker tracker) throws Exception {
        AnalyticsSession.getInstance().recordRect(ViewUtils.getVisibleFrame(tracker),
                AnalyticsSession.getInstance().getElapsedTime());
    }

    /** The covered views shown in the tracker's window. */
    @Override
    public void collectViews(WindowTouchTracker windowTouchTracker, List<View> list) {
        View anchor = windowTouchTracker.getAnchorView();
        if (anchor == null) {
            return;
        }
        synchronized (ViewRegistry.getInstance()) {
            for (WeakReference<View> ref : ViewRegistry.getInstance().viewRefs) {
                View view = ref.get();
                if (view != null && view.getRootView() == anchor.getRootView()) {
                    list.add(view);
                }
            }
        }
    }
}
