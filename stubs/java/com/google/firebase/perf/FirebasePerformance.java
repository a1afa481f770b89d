// Stand-in for Firebase Performance Monitoring (not served here): only the members this app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Hands out custom traces. One instance per FirebaseApp, made by FirebasePerfRegistrar, so that
 * {@code firebaseApp.get(FirebasePerformance.class)} finds it. Nothing is sent to a server: a
 * stopped trace is written to the log while collection is enabled.
 */
public class FirebasePerformance {
    private volatile boolean performanceCollectionEnabled = true;

    FirebasePerformance() {
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName, this);
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }
}
