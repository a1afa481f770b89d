/*
 * Records the window's visible rectangle at a moment in the session and writes it as JSON, with
 * the bounds as an array of left, top, width and height.
 */
package com.zennetec.analytics;

import android.graphics.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The visible window rectangle at a time in the session. */
final class RectEvent implements JsonSerializable {
    private final Rect rect;
    private long timestamp;

    RectEvent(Rect rect, long timestamp) {
        // The rectangle is copied, so later changes to the caller's Rect do not alter the recorded
        // one.
        this.rect = new Rect(rect);
        this.timestamp = timestamp;
    }

    Rect getRect() {
        return rect;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Width and height are derived from the edges, so Rect(10, 20, 110, 70) gives the array
        // [10, 20, 100, 50].
        JSONArray bounds = new JSONArray();
        bounds.put(rect.left);
        bounds.put(rect.top);
        bounds.put(rect.width());
        bounds.put(rect.height());
        JSONObject json = new JSONObject();
        json.put(Strings.xorDecode(""), timestamp);
        json.put(Strings.xorDecode(""), bounds);
        return json;
    }
}
