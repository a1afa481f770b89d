/*
 * Holds one element record: a ChannelType, name, value and timestamp, plus optional text, a flag
 * and screen bounds. toJson writes the four base fields for every record. Only VIEW records also
 * get text, the flag and a bounds object.
 */
package com.zennetec.analytics;

import android.graphics.Rect;

import com.zennetec.analytics.internal.detectors.Detector;
import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ElementEvent
    implements JsonSerializable
{

    public ElementEvent(ChannelType type, String name, String value, long timestamp, Rect bounds)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        // Copies the Rect, so later changes to the caller's rectangle do not change the stored
        // bounds.
        this.bounds = bounds != null ? new Rect(bounds) : null;
    }

    private JSONObject boundsToJson()
        throws JSONException
    {
        // Missing or zero-area bounds give null. Passing null to JSONObject.put removes the key,
        // so no bounds key is written.
        if(bounds == null || bounds.width() == 0 || bounds.height() == 0) {
            return null;
        } else
        {
            JSONObject json = new JSONObject();
            // Bounds are written as left, top, width and height. For example, Rect(10, 20, 110,
            // 70) gives 10, 20, 100 and 50.
            json.put(Detector.unscramble(""), bounds.left);
            json.put(CollectionUtils.unscramble(""), bounds.top);
            json.put(Detector.unscramble(""), bounds.right - bounds.left);
            json.put(CollectionUtils.unscramble(""), bounds.bottom - bounds.top);
            return json;
        }
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public ChannelType getType()
    {
        return type;
    }

    public void setType(ChannelType type)
    {
        this.type = type;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public long getTimestamp()
    {
        return timestamp;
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
        // type is written as its ordinal, tying the output to ChannelType's declaration order. A
        // null name or value leaves its key out.
        json.put(CollectionUtils.unscramble(""), type.ordinal());
        json.put(Detector.unscramble(""), timestamp);
        json.put(CollectionUtils.unscramble(""), value);
        json.put(Detector.unscramble(""), name);
        if(type == ChannelType.VIEW)
        {
            // Text and the flag are written together, and only when the text is not blank. The
            // flag is written as 1 or 0.
            if(!StringUtils.isBlank(text))
            {
                json.put(CollectionUtils.unscramble(""), text);
                json.put(Detector.unscramble(""), hasFlag ? 1 : 0);
            }
            json.put(CollectionUtils.unscramble(""), boundsToJson());
        }
        return json;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setFlagged(Boolean flagged)
    {
        hasFlag = flagged;
    }

    private Rect bounds;
    private long timestamp;
    private String name;
    private String value;
    private ChannelType type;
    private boolean hasFlag;
    private String text;
}
