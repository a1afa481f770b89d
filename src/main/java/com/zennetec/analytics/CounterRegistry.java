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

    /** A copy of the timers; with reset, the timers start again from zero. */
    Map<String, ElapsedTimer> drainCounters(boolean reset) {
        Map<String, ElapsedTimer> copy = new HashMap<>();
        synchronized (timers) {
            for (Map.Entry<String, ElapsedTimer> entry : timers.entrySet()) {
                ElapsedTimer snapshot = new ElapsedTimer(entry.getKey());
                copy.put(entry.getKey(), entry.getValue());
                if (reset) {
                    entry.setValue(snapshot);
                }
            }
        }
        return copy;
    }

    void reset() {
        synchronized (timers) {
            for (ElapsedTimer timer : timers.values()) {
                timer.reset();
            }
        }
    }

    static JSONObject toJson(Map<String, ElapsedTimer> counters) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ElapsedTimer> entry : counters.entrySet()) {
            if (entry.getValue().getCount() > 0) {
                json.put(entry.getKey(), entry.getValue().getAverage());
            }
        }
        return json;
    }
}
