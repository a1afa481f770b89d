/*
 * Runs work on the Android main looper through one Handler that is created on first use. Each task
 * is wrapped so that an Exception it throws goes to ErrorReporter instead of leaving the caller or
 * the looper. runOnMainThread, runAndWait and forEachListener run inline when the caller is
 * already on the main thread, and post otherwise. forEachListener copies the listener list under
 * its lock, so the calls run without that lock held, and it can block the caller until every
 * listener has been called.
 */
package com.zennetec.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

/** Runs the engine's work on the main thread and calls the app's listeners there. */
public final class MainThreadHandler {
    interface ListenerCall {
        void call(SNAnalyticsListener listener) throws Exception;
    }

    /**
     * Shared by every method. getHandler is synchronized, so concurrent first callers get the same
     * instance.
     */
    private static Handler handler;

    private MainThreadHandler() {
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** A crash on the main thread ends the app. */
    static boolean isFatal() {
        return isMainThread();
    }

    static void post(ThrowingTask task) {
        // Goes through runSafely, so an Exception thrown later on the main thread is reported, not
        // thrown out of the looper.
        getHandler().post(() -> runSafely(task));
    }

    /**
     * Posts the Runnable as given, without runSafely. removeCallbacks must get this same instance
     * to cancel it.
     */
    public static void postDelayed(Runnable task, long delayMs) {
        getHandler().postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        getHandler().removeCallbacks(task);
    }

    static void runOnMainThread(ThrowingTask task) {
        // On the main thread the task finishes before this returns; otherwise this returns at once
        // and the task runs later.
        if (isMainThread()) {
            runSafely(task);
        } else {
            post(task);
        }
    }

    /** Runs the task here and reports what it throws. */
    static void runSafely(ThrowingTask task) {
        try {
            task.execute();
        } catch (Exception e) {
            ErrorReporter.logError(e, com.zennetec.analytics.internal.utils.StringUnscrambler.unscramble(""));
        }
    }

    static void runTask(ThrowingTask task) {
        runSafely(task);
    }

    static void postTask(ThrowingTask task) {
        post(task);
    }

    /** Runs the task on the main thread and waits for it; what it throws is reported. */
    static void runAndWait(BlockingLooperRunner.Task task, long timeoutMs) throws TimeoutException {
        BlockingLooperRunner runner = new BlockingLooperRunner(task);
        try {
            if (isMainThread()) {
                task.invoke();
            } else {
                runner.run(Looper.getMainLooper(), timeoutMs);
            }
        } catch (TimeoutException e) {
            throw e;
        } catch (Exception e) {
            ErrorReporter.logError(e, com.zennetec.analytics.internal.utils.StringUnscrambler.unscramble(""));
        }
    }

    /** Calls each of the app's listeners on the main thread; unless async, waits until all are called. */
    static void forEachListener(ListenerCall call, boolean async) {
        final List<SNAnalyticsListener> listeners;
        synchronized (SNAnalytics.listeners) {
            listeners = new ArrayList<>(SNAnalytics.listeners);
        }
        // With no listeners nothing is posted and nothing waits.
        if (listeners.isEmpty()) {
            return;
        }
        Runnable task = () -> {
            for (SNAnalyticsListener listener : listeners) {
                // Each listener has its own try, so one that throws does not stop the calls to the
                // ones after it.
                try {
                    call.call(listener);
                } catch (Exception e) {
                    ErrorReporter.logError(e, com.zennetec.analytics.internal.utils.StringUnscrambler.unscramble(""));
                }
            }
        };
        // Inline on the main thread, whatever async says. Posting and then awaiting here would
        // block the looper that must run the posted task, so it would never finish.
        if (isMainThread()) {
            task.run();
        } else if (async) {
            getHandler().post(task);
        } else {
            CountDownLatch done = new CountDownLatch(1);
            getHandler().post(() -> {
                try {
                    task.run();
                } finally {
                    // Counted down in finally, so the waiting caller is released even if the task
                    // ends with an Error.
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, possibly before the listeners have been
                // called.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void postWithResult(ListenerCall call, boolean async) {
        forEachListener(call, async);
    }
}
