/*
 * Maps a JSON primitive onto an Orientation constant by upper-casing its text, turning every
 * mismatch into null instead of an exception.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.utils.Orientation;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads an orientation by name, ignoring case; anything else reads as null.
 */
public class OrientationDeserializer implements JsonDeserializer<Orientation> {

    @Override
    public Orientation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Objects, arrays and JSON null stop here. Numbers and booleans continue as text and must
        // match a constant name.
        if (json == null || !json.isJsonPrimitive()) {
            return null;
        }
        try {
            // Locale.ROOT keeps upper-casing independent of the device language, so "i" always
            // maps to "I".
            return Orientation.valueOf(json.getAsString().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
