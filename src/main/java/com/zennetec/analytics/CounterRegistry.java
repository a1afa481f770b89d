/*
 * Holds one ElapsedTimer per name in a single shared map, creating each one the first time its
 * name is asked for. drainCounters turns the timers that ran into name-to-average pairs, and
 * toJson writes those pairs as a JSON object. Every access to the map holds its monitor, so timers
 * can be fetched and drained from different threads.
 */
package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The engine's named timers; their averages go out with the session data. */
final class CounterRegistry {
    private static CounterRegistry instance;

    private final Map<String, ElapsedTimer> timers = new HashMap<>();

    private CounterRegistry() {
    }

    static synchronized CounterRegistry getInstance() {
        if (instance == null) {
            instance = new CounterRegistry();
        }
        return instance;
    }

    ElapsedTimer getCounter(String name) {
        synchronized (timers) {
            // Repeated calls with one name return the same timer; a new name adds an entry that
            // stays for the registry's life.
            ElapsedTimer timer = timers.get(name);
            if (timer == null) {
                timer = new ElapsedTimer(name);
                timers.put(name, timer);
            }
            return timer;
        }
    }

    ElapsedTimer getTimer(String name) {
        return getCounter(name);
    }

    /** The average time of each timer that ran; with reset, the timers start again from zero. */
    Map<String, Integer> drainCounters(boolean reset) {
        Map<String, Integer> averages = new HashMap<>();
        synchronized (timers) {
            for (Map.Entry<String, ElapsedTimer> entry : timers.entrySet()) {
                // Timers with a zero count are left out of the result but are still reset, so an
                // idle timer never yields an average.
                if (entry.getValue().getCount() > 0) {
                    averages.put(entry.getKey(), entry.getValue().getAverage());
                }
                if (reset) {
                    entry.getValue().reset();
                }
            }
        }
        return averages;
    }

    void reset() {
        synchronized (timers) {
            for (ElapsedTimer timer : timers.values()) {
                timer.reset();
            }
        }
    }

    /**
     * Writes each name with its average, for example {"render": 12}; an empty map gives an empty
     * object.
     */
    static JSONObject toJson(Map<String, Integer> averages) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Integer> entry : averages.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
