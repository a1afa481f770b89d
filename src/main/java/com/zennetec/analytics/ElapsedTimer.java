/*
 * Accumulates timing runs: start stores a System.nanoTime mark, stop adds the elapsed whole
 * milliseconds to a total and counts one run, and getAverage returns the truncated mean, or -1
 * before any run.
 */
package com.zennetec.analytics;

final class ElapsedTimer {
    private int count;
    private double totalMillis;
    private long startNanos;
    private String label;

    public ElapsedTimer(String label) {
        this.label = label;
    }

    public void stop() {
        // Zero means no run is in progress, so a stop without a start, or a second stop, is
        // ignored; reset leaves a running mark in place.
        if(startNanos == 0) {
            return;
        }
        long elapsed = (System.nanoTime() - startNanos) / 1000000L;
        startNanos = 0;
        totalMillis += elapsed;
        ++count;
    }

    public void reset() {
        count = 0;
        totalMillis = 0;
    }

    public int getCount() {
        return count;
    }

    public void start() {
        this.startNanos = System.nanoTime();
    }

    public void logAverage() {
        Logger.logf(1, ErrorReporter.decodeString(""), label, count, getAverage());
    }

    public int getAverage() {
        return (count == 0) ? -1 : ((int) (totalMillis / count));
    }
}
