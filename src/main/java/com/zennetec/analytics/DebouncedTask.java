/*
 * Runs one task on a private HandlerThread started in the constructor. schedule posts the
 * repeating wrapper once, and cancel stops it and ends the thread. The lock, flag and handler are
 * visible to the package, and this instance is handed to RepeatingTask.
 */
package com.zennetec.analytics;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs a task again and again at a fixed interval, on its own thread, until cancelled. */
final class DebouncedTask {
    final Object lock = new Object();
    boolean scheduled;
    final Handler handler;
    private final RepeatingTask repeating;
    private final HandlerThread thread;

    DebouncedTask(ThrowingTask task, int intervalMs) {
        thread = new HandlerThread(DebouncedTask.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
        repeating = new RepeatingTask(this, task, intervalMs);
    }

    void schedule() {
        synchronized (lock) {
            // A second schedule while one is pending does nothing, so the task is never posted
            // twice.
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        handler.post(repeating);
    }

    void cancel() {
        synchronized (lock) {
            scheduled = false;
        }
        handler.removeCallbacks(repeating);
        // After the looper quits, later posts to this handler are dropped, so a cancelled instance
        // cannot run again.
        thread.quitSafely();
    }
}
