package com.zennetec.analytics;

import android.os.Looper;

import java.util.concurrent.TimeoutException;

/** Runs a task on a looper's thread and waits, up to a time limit, until it is done. */
final class BlockingLooperRunner {
    interface Task {
        void invoke() throws Exception;
    }

    final Object lock = new Object();
    final Task task;
    Exception error;

    BlockingLooperRunner(Task task) {
        this.task = task;
    }

    void run(Looper looper, long timeoutMs) throws Exception {
        synchronized (lock) {
            ExecutionHandler handler = new ExecutionHandler(this, looper);
            long start = System.currentTimeMillis();
            handler.sendEmptyMessage(1);
            lock.wait(timeoutMs);
            if (System.currentTimeMillis() - start >= timeoutMs) {
                handler.removeMessages(1);
                throw new TimeoutException();
            }
        }
        if (error != null) {
            throw error;
        }
    }
}
