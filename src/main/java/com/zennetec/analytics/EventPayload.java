package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.Patterns2;

import org.json.JSONException;
import org.json.JSONObject;

final class EventPayload extends JSONObject {

    EventPayload(short first, short second, short third, long timestamp, PayloadKind kind, boolean flag)
        throws JSONException
    {
        put(Patterns2.unscramble(""), first);
        put(AnalyticsConfig.decodeString(""), kind.ordinal());
        put(Patterns2.unscramble(""), second);
        put(AnalyticsConfig.decodeString(""), third);
        put(Patterns2.unscramble(""), timestamp);
        if(flag) {
			put(AnalyticsConfig.decodeString(""), 1);
		}

    }

    short getShort() {
        int i;
        try
        {
            i = getInt(AnalyticsConfig.decodeString(""));
        }
        catch(JSONException jsonexception)
        {
            return -1;
        }
        return (short)i;
    }

    public PayloadKind getType()
    {
        try
        {
            return PayloadKind.values()[getInt(AnalyticsConfig.decodeString(""))];
        }
        catch(JSONException jsonexception)
        {
            return PayloadKind.DEFAULT;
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
