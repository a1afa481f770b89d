/*
 * A JSONObject filled at construction with three short values, a timestamp, a TouchAction ordinal
 * and an optional flag written as 1. Typed getters read these back, and each returns a fallback of
 * -1, TouchAction.DEFAULT or -1L when its key cannot be read, instead of throwing.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.StringUnscrambler;

import org.json.JSONException;
import org.json.JSONObject;

final class EventPayload extends JSONObject {

    EventPayload(short first, short second, short third, long timestamp, TouchAction kind, boolean flag)
        throws JSONException
    {
        put(StringUnscrambler.unscramble(""), first);
        put(Config.decodeString(""), kind.ordinal());
        put(StringUnscrambler.unscramble(""), second);
        put(Config.decodeString(""), third);
        put(StringUnscrambler.unscramble(""), timestamp);
        // The flag key is written only when true, so its absence means false.
        if(flag) {
			put(Config.decodeString(""), 1);
		}

    }

    short getShort() {
        int i;
        try
        {
            i = getInt(Config.decodeString(""));
        }
        catch(JSONException jsonexception)
        {
            return -1;
        }
        // Narrowing to short keeps only the low 16 bits of the stored int.
        return (short)i;
    }

    public TouchAction getType()
    {
        try
        {
            return TouchAction.values()[getInt(Config.decodeString(""))];
        }
        catch(JSONException jsonexception)
        {
            return TouchAction.DEFAULT;
        }
    }


    public long getTimestamp()
    {
        try
        {
            return getLong(StringUnscrambler.unscramble(""));
        }
        catch(JSONException jsonexception)
        {
            return -1L;
        }
    }
}
