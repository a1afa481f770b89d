// Stand-in for Firebase Performance Monitoring (not served here): only the members this app calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A custom trace: its attributes and the time between start() and stop(). A trace is measured
 * once; stop() before start() or a second stop() records nothing. The stopped trace is logged
 * while collection is enabled.
 */
public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final FirebasePerformance performance;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name, FirebasePerformance performance) {
        this.name = name;
        this.performance = performance;
    }

    public void putAttribute(String attribute, String value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startMillis < 0 || stopMillis >= 0) {
            return;
        }
        stopMillis = SystemClock.elapsedRealtime();
        if (performance.isPerformanceCollectionEnabled()) {
            synchronized (attributes) {
                Log.d(TAG, "Trace " + name + ": " + (stopMillis - startMillis) + " ms " + attributes);
            }
        }
    }
}
