package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.Patterns2;

import org.json.JSONException;
import org.json.JSONObject;

final class EventPayload extends JSONObject {

    EventPayload(short first, short second, short third, long timestamp, TouchAction kind, boolean flag)
        throws JSONException
    {
        put(Patterns2.unscramble(""), first);
        put(Config.decodeString(""), kind.ordinal());
        put(Patterns2.unscramble(""), second);
        put(Config.decodeString(""), third);
        put(Patterns2.unscramble(""), timestamp);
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
            return getLong(Patterns2.unscramble(""));
        }
        catch(JSONException jsonexception)
        {
            return -1L;
        }
    }
}
