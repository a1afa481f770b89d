/*
 * Converts java.util.Date to and from text of the form year-month-day hour:minute:second, always
 * read and written in UTC whatever the device's time zone.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  This is the date type adapter for GSon to use to deSerialize the JSON to a Date.
 */

public class UTCDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Each adapter holds one SimpleDateFormat, which is not thread-safe, so both conversion
     * methods are synchronized on the adapter.
     */
    private final DateFormat dateFormat;

    public UTCDateTypeAdapter() {
        dateFormat = createDateFormat();
    }

    /**
     * Each call returns a new instance that is not shared with any adapter.
     */
    public static DateFormat createDateFormat() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    @Override public synchronized Date deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // Text that lacks the time part or otherwise does not match the pattern fails parsing
            // and is rethrown as JsonParseException.
            return dateFormat.parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        // A Date one hour past a UTC midnight is written with the time 01:00:00 on any device.
        return new JsonPrimitive(dateFormat.format(date));
    }
}
