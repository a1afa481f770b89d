package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** How the engine talks to the collector: the device report, messages and file chunks. */
interface Transport {
    /** Sends the device report; the answer carries the session's settings. */
    JSONObject sendReport(JSONObject payload, int timeoutMs) throws IOException, JSONException;

    JSONObject send(JSONObject message, int timeoutMs) throws IOException, JSONException;

    /** Sends length bytes of the buffer as the part of the named file that starts at offset. */
    JSONObject uploadChunk(byte[] buffer, int length, String type, String fileName, long offset, long total)
            throws IOException, JSONException;

    /** Stops the request under way. */
    void cancel();
}
