/*
 * Converts ZonedDate values to and from ISO-style text with a T separator and an offset suffix,
 * sharing one SimpleDateFormat that is locked during each use. Reading is lenient: a null element
 * or unparsable text yields null and a debug log entry rather than an exception.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.responces.ZonedDate;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class ZonedDateTypeAdapter implements  JsonSerializer<ZonedDate>, JsonDeserializer<ZonedDate> {


    /**
     * No time zone is set, so formatting writes the time and offset of the default time zone,
     * while parsing uses the offset found in the text.
     */
    private SimpleDateFormat dateFormat;
    public ZonedDateTypeAdapter(){
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
    }

    @Override
    public ZonedDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ZonedDate val = null;
        Date date = null;
        try {
            if(json != null) {
                String dateVal = json.getAsString();
                if(dateVal != null){
                    synchronized (dateFormat) {
                        date = dateFormat.parse(dateVal);
                    }
                }
            }
            if(date != null){
                // Only the instant's milliseconds are carried over into the new ZonedDate.
                val = new ZonedDate(date.getTime());
            }
        } catch (ParseException e) {
            Timber.d( e );
        }
        return val;
    }

    @Override
    public JsonElement serialize(ZonedDate src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return null;
        }
        synchronized (dateFormat) {
            return new JsonPrimitive(dateFormat.format(src));
        }
    }
}
