package com.zennetec.analytics;

import com.zennetec.analytics.internal.detectors.Detector;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

final class LogQueue {
    private static LogQueue instance;

    private volatile boolean enabled = false;

    private volatile long batchIndex = 1;
    private volatile long batchSize = 0;
    private volatile long totalCount = 0;
    private final Queue<LogEntry> queue = new LinkedList();

    private LogQueue() {
        initState();
    }

    private void clearQueue() {
        synchronized (this.queue) {
            this.queue.clear();
        }
    }

    public static synchronized LogQueue getInstance() {
        LogQueue eventQueue;
        synchronized (LogQueue.class) {
            if (instance == null) {
                instance = new LogQueue();
            }
            eventQueue = instance;
        }
        return eventQueue;
    }

    public void incrementTotal() {
        this.totalCount++;
    }

    public void stop() throws IOException {
        synchronized (this.queue) {
            this.enabled = false;
            flush();
        }
    }

    public void addEvent(String message, SNAnalyticsLogLevel level) {
        synchronized (this.queue) {
            if (!isEnabled()) {
                Logger.log(1, Detector.unscramble(""));
            } else if (getBatchIndex() > Config.getInstance().getSyncIntervalMs()) {
                Logger.logf(1, ReflectionHelper.decode(""), message);
            } else if (AnalyticsSession.getInstance().isRunning() || this.queue.size() <= Config.getInstance().getLastSession()) {
                if (message.length() == 0) {
                    Logger.log(2, ReflectionHelper.decode(""));
                    return;
                }
                long elapsedTime = AnalyticsSession.getInstance().getElapsedTime();
                long baseTime = 0;
                if (elapsedTime < 0) {
                    baseTime = Clock.now();
                }
                if (message.length() > Config.getInstance().getMaxEventLength()) {
                    message = message.substring(0, Config.getInstance().getMaxEventLength());
                    Logger.logf(2, Detector.unscramble(""), message);
                }
                this.queue.add(new LogEntry(message, level, elapsedTime, baseTime));
            } else {
                Logger.logf(1, Detector.unscramble(""), message);
            }
        }
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    // An empty current batch is not counted.
    public long getBatchIndex() {
        if (this.batchSize == 0) {
            return this.batchIndex - 1;
        }
        return this.batchIndex;
    }

    public void flush() throws IOException {
        synchronized (this.queue) {
            if (!this.queue.isEmpty()) {
                this.batchSize = AnalyticsState.INSTANCE.currentStore().writeEntries(this.queue, Config.getInstance().getEndpoint(), this.batchIndex);
                if (this.batchSize >= Config.getInstance().getMaxFileSize()) {
                    this.batchIndex++;
                    this.batchSize = 0;
                }
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void reset() {
        synchronized (this.queue) {
            this.enabled = false;
            this.batchIndex = 1;
            this.totalCount = 0;
            this.batchSize = 0;
            clearQueue();
        }
    }

    public void initState() {
        this.enabled = true;
        this.totalCount = 0;
        this.batchIndex = 1;
        this.batchSize = 0;
    }
}
