package com.zennetec.analytics;

/**
 * Declares a recorder that takes frames, records events and flushes, and any of these may throw.
 */
interface EventRecorder
{

    public abstract void submitFrame(Frame frame, long l)
        throws Exception;

    public abstract void recordEvent(int i, int j, int k, int l, String s, boolean flag)
        throws Exception;

    public abstract void flush()
        throws Exception;
}
