/*
 * Gson adapter that writes byte arrays as one Base64 string and reads them back, using NO_WRAP so
 * no line breaks are added.
 */
package com.zennetec.sdk.utils;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString fails on JSON objects or arrays, and badly formed Base64 makes decode throw
        // IllegalArgumentException.
        return Base64.decode(json.getAsString(), android.util.Base64.NO_WRAP);
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // For example, the bytes 1, 2, 3 become the JSON string "AQID".
        return new JsonPrimitive((Base64.encodeToString(src,android.util.Base64.NO_WRAP)));
    }
}
