/*
 * Runs one background thread that may, on each tick, flush the log queue, record periods when
 * WindowTracker reports a stale scan, and send the session payload, each on its own interval from
 * Config. start creates the executor only when scheduling is enabled and at least one of those
 * jobs applies. stop shuts the executor down and waits up to five seconds. Stale periods are kept
 * as TimeRange entries keyed by their start offset, which callers drain through takePending and
 * serialize with toJsonArray. The static lock guards the executor, while the pending map guards
 * itself and sessionStart.
 */
package com.zennetec.analytics;

import java.nio.channels.ClosedByInterruptException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

final class AnalyticsScheduler
{
    private ScheduledThreadPoolExecutor executor;
    /**
     * Each of these holds the Clock.now() value from the last send or flush. Its job runs again
     * only when Clock.now() minus this value reaches the job's Config interval.
     */
    private long lastSendTime;
    private long lastFlushTime;
    private static AnalyticsScheduler instance;
    /**
     * Holds the elapsed-time offset where the open stale range began, or 0 when no range is open.
     * It is also that range's key in pending.
     */
    private long sessionStart;
    private HashMap<Long, TimeRange> pending;
    private static final Object lock = new Object();
    /**
     * Read by isReportable to hide failures caused by the interrupt that shutdownNow delivers to
     * the running task.
     */
    private volatile boolean stopped;
    
    private AnalyticsScheduler() {
        executor = null;
        sessionStart = 0L;
        lastSendTime = 0L;
        lastFlushTime = 0L;
        pending = new HashMap<Long, TimeRange>();
    }
    
    private boolean shouldTrackSession() {
        return AnalyticsSession.getInstance().isRunning() && Config.getInstance().getReadTimeout() > 0;
    }
    
    private boolean isReportable(Exception exception) {
        // Every exception is reported while running, but after stop a ClosedByInterruptException
        // is not.
        return !stopped || !(exception instanceof ClosedByInterruptException);
    }
    
    void clearPending() {
        synchronized(pending) {
            pending.clear();
            sessionStart = 0L;
        }
    }
    
    private boolean shouldRun() {
        return isSchedulingEnabled() && (shouldSend() || shouldTrackSession() || shouldFlush());
    }
    
    /**
     * With true, puts a fresh empty map in place under the old map's lock and gives the old map to
     * the caller, so later ranges go to the new map. With false, returns the live map itself.
     */
    HashMap<Long, TimeRange> takePending(boolean bool) {
        HashMap<Long, TimeRange> map = pending;
        if (bool) {
            synchronized(map) {
                pending = new HashMap<Long, TimeRange>();
                return map;
            }
        }
        return map;
    }
    
    private void flushLogs() {
        try {
            LogQueue.getInstance().flush();
        } catch (Exception exception) {
            if (isReportable(exception)) {
                ErrorReporter.logError(exception, EventBus.decode(""));
            }
        }
    }
    
    private boolean shouldFlush() {
        return AnalyticsSession.getInstance().isRunning() && Config.getInstance().isAutoTrack() && Config.getInstance().getMaxEventsPerBatch() > 0;
    }
    
    /**
     * Nothing happens until the session's elapsed time passes the read timeout. With no open
     * range, a stale scan opens one that starts readTimeout before now. With an open range, its
     * end is set to the time since it started, and the range closes once the scan is no longer
     * stale. Example: readTimeout 5000, elapsed 12000 and a stale scan give sessionStart 7000 and
     * TimeRange(7000, 5000). At elapsed 15000 the end becomes 8000.
     */
    private void updateSessions() {
        try {
            if (AnalyticsSession.getInstance().getElapsedTime() <= Config.getInstance().getReadTimeout()) {
                return;
            }
            
            synchronized(pending) {
                if (sessionStart > 0L) {
                    long elapsed = AnalyticsSession.getInstance().getElapsedTime() - sessionStart;
                    // The stored range is reused so repeated ticks update one entry. A new one is
                    // made when takePending has moved the entry into the caller's map.
                    TimeRange timeRange = pending.containsKey(sessionStart) ? pending.get(sessionStart) : new TimeRange(sessionStart, elapsed);
        
                    timeRange.setEndTime(elapsed);
                    pending.put(sessionStart, timeRange);
                    // While the scan stays stale, the range stays open and its end keeps growing
                    // on later ticks.
                    if (!WindowTracker.getInstance().isScanStale()) {
                        sessionStart = 0L;
                        Logger.logFormat(1, EventBus.decode(""), elapsed);
                    }
                } else if (WindowTracker.getInstance().isScanStale()) {
                    sessionStart = ((AnalyticsSession.getInstance().getElapsedTime() - Config.getInstance().getReadTimeout()));
                    
                    pending.put(sessionStart, new TimeRange(sessionStart, Config.getInstance().getReadTimeout()));
                    Logger.log(1, Config.decodeString(""));

                }
            }
        } catch (Exception exception) {
            ErrorReporter.logError(exception, EventBus.decode(""));
        }
    }
    
    private boolean isSchedulingEnabled() {
        return Config.getInstance().getQueueLimit() > 0;
    }
    
    /**
     * Creates the single scheduler on first use. The method is synchronized so that concurrent
     * first calls share one instance.
     */
    public static synchronized AnalyticsScheduler getInstance() {
        if (instance == null) {
            instance = new AnalyticsScheduler();
        }
        
        return instance;
    }
    
    private void sendData() {
        try {
            AnalyticsSession.getInstance().sendPayload(false);
        } catch (Exception exception) {
            if (isReportable(exception)) {
                ErrorReporter.logError(exception, Config.decodeString(""));
            }
        }
    }
    
    private boolean shouldSend() {
        return AnalyticsSession.getInstance().isRunning() && Config.getInstance().getBatchCount() > 0;
    }
    
    private void runPeriodicTask() {
        try {
            // Each job has its own interval. With a tick of 1000 and a flush interval of 3000, a
            // flush happens on about every third tick.
            if (shouldFlush() && Clock.now() - lastFlushTime >= Config.getInstance().getMaxEventsPerBatch()) {
                // The time is stored before the work runs, so a failed flush still waits a full
                // interval before it tries again.
                lastFlushTime = Clock.now();
                flushLogs();
            }
            
            if (shouldTrackSession()) {
                updateSessions();
            }
            
            if (shouldSend() && Clock.now() - lastSendTime >= Config.getInstance().getBatchCount()) {
                lastSendTime = Clock.now();
                sendData();
            }
        } catch (Exception exception) {
            ErrorReporter.logError(exception, Config.decodeString(""));
        }
    }
    
    /**
     * Locks the given map while iterating, so updateSessions on that same map cannot change it
     * partway through. Entries come out in HashMap order, not sorted by start.
     */
    public static JSONArray toJsonArray(HashMap<Long, TimeRange> map) throws JSONException {
        JSONArray arr = new JSONArray();
        
        synchronized(map) {
            Iterator iterator = map.entrySet().iterator();
        
            while(iterator.hasNext()) {
                @SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry)iterator.next();
                arr.put(((TimeRange)entry.getValue()).toJson());
           }
        }

        return arr;
    }
    
    void stop() {
        synchronized(lock) {
            // With no executor nothing happens, so calling stop again after a stop does nothing.
            if (executor != null) {
            	Exception ex = null;
            	
                try
                {
                    Logger.log(1, Config.decodeString(""));
                    // stopped is set before shutdownNow, so by the time the running task's
                    // interrupt-driven failures arrive, isReportable already suppresses them.
                    stopped = true;
                    executor.shutdownNow();
                    // Waits at most five seconds. A task that does not finish in that time is only
                    // logged, and the field is cleared either way.
                    boolean bln = executor.awaitTermination(5L, TimeUnit.SECONDS);  
                    if (!bln) {
                        Logger.print(3, EventBus.decode(""));
                    }
                    executor = null;
                } catch (Exception localException2) {
                    ex = localException2;
                    ErrorReporter.logError(ex, Config.decodeString(""));
                }
            }
        }
    }
    
    void start() {
        synchronized(lock) {
            // If shouldRun is false, no thread is created.
            if (!shouldRun()) {
                Logger.log(1, Config.decodeString(""));
                return;
            }
            stopped = false;
            int value = Config.getInstance().getQueueLimit();
            Logger.logFormat(1, EventBus.decode(""), value);
        
            executor = new ScheduledThreadPoolExecutor(1);
            // The queue limit is both the first delay and the gap between runs, in milliseconds.
            // Because the delay is fixed, a slow run pushes the next one back instead of
            // overlapping it.
            executor.scheduleWithFixedDelay(() ->  runPeriodicTask(), value, value, TimeUnit.MILLISECONDS);
        }
    }
}
