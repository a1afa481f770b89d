package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.lang.reflect.Type;

/**
 * Reads the object as a plain TabModel first, to learn its "Type"; then reads it again into the class that
 * type names. A type without a class of its own keeps the plain reading.
 */
public class TabModelDeserializer implements JsonDeserializer<TabModel> {

    @Override
    public TabModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TabModel base = new Gson().fromJson(json, TabModel.class);
        if (base == null || base.getType() == null || base.getType().getClassOf() == null
                || base.getType().getClassOf() == TabModel.class) {
            return base;
        }
        return context.deserialize(json, base.getType().getClassOf());
    }
}
