/*
 * Holds one named, timestamped record with a foreground flag and an AnalyticsConstants state, and
 * writes it as a JSON object through toJson. The name, timestamp, end time and state can all be
 * changed after construction, so the JSON shows the values held when toJson is called.
 */
package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityEvent
    implements JsonSerializable
{

    public ActivityEvent(String name, long timestamp, boolean fg, AnalyticsConstants state)
    {
        // -1 marks an unset time, and toJson leaves the end time out while it still holds this
        // value.
        startTime = -1L;
        endTime = -1L;
        this.name = name;
        this.timestamp = timestamp;
        this.fg = fg;
        this.state = state;
    }

    public AnalyticsConstants getState()
    {
        return state;
    }

    public String getName()
    {
        return name;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setState(AnalyticsConstants state)
    {
        this.state = state;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public JSONObject toJson()
        throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put(BuildConfig.xorDecode(""), name);
        json.put(Config.decodeString(""), fg);
        // The state is written as its enum ordinal, so changing the order of AnalyticsConstants
        // changes the numbers in the output, and a null state throws here.
        json.put(BuildConfig.xorDecode(""), state.ordinal());
        json.put(Config.decodeString(""), timestamp);
        // The end key appears only after setEndTime has stored a value other than -1.
        if(endTime != -1L) {
            json.put(BuildConfig.xorDecode(""), endTime);
        }
        return json;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    private long timestamp;
    private String name;
    private boolean fg;
    private long endTime;
    private final long startTime;
    private AnalyticsConstants state;
}
