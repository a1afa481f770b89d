/*
 * Runs a ThrowingTask and then posts itself again on the owner's handler after delayMillis. This
 * repeats until the owner's scheduled flag, read under the owner's lock, turns false.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.detectors.Detector;

final class RepeatingTask implements Runnable
{
    final DebouncedTask owner;
    final ThrowingTask task;
    final int delayMillis;

    RepeatingTask(DebouncedTask owner, ThrowingTask task, int n)
    {
        this.owner = owner;
        this.task = task;
        delayMillis = n;
    }

    @Override
    public void run()
    {
        try
        {
            // Stops rescheduling once the owner is no longer scheduled
            synchronized(owner.lock)
            {
                if(!owner.scheduled) {
                    return;
                }
            }
            // The task runs outside the lock. A failure is only logged, so the next run is still
            // posted.
            task.execute();
        } catch(Exception exception) {
            ErrorReporter.logError(exception, Detector.unscramble(""));
        }

        try {
            // Example: with 500, the next run starts 500 ms after this one ends, so runs never
            // overlap on the handler's thread.
            owner.handler.postDelayed(this, delayMillis);
        } catch(Exception exception) {
            ErrorReporter.logError(exception, ScreenTracker.decryptString(""));
        }
    }
}
