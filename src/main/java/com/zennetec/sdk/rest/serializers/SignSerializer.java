/*
 * Serializes a Sign as the class its type reports, and falls back to plain Gson for the base
 * class.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.lang.reflect.Type;

public class SignSerializer implements JsonSerializer<Sign> {

    @Override
    public JsonElement serialize(Sign src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }

        Class clazz = src.getType().getClassOf();
        // A missing class and Sign itself both go through a new Gson with no custom adapters, so
        // the call does not come back into this serializer. Nested fields then follow default Gson
        // rules.
        if (clazz == null || clazz == Sign.class) {
            return new Gson().toJsonTree(src, Sign.class);
        } else {
            return context.serialize(src, clazz);
        }

    }
}
