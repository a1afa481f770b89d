/*
 * Holds a timestamp and a DisplayInfo kind and writes both as a two-key JSON object, with the kind
 * stored as its ordinal.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class StateEvent
    implements JsonSerializable
{

    public StateEvent(long timestamp, DisplayInfo kind)
    {
        this.timestamp = timestamp;
        this.kind = kind;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public DisplayInfo getKind()
    {
        return kind;
    }

    public void setKind(DisplayInfo kind)
    {
        this.kind = kind;
    }

    @Override
    public JSONObject toJson()
        throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put(CollectionUtils.unscramble(""), getTimestamp());
        // The ordinal ties the output to DisplayInfo's declaration order, and a null kind throws
        // here.
        json.put(Config.decodeString(""), kind.ordinal());
        return json;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    private long timestamp;
    /**
     * Package-visible, so classes in this package can set it directly as well as through setKind.
     */
    com.zennetec.analytics.DisplayInfo kind;
}
