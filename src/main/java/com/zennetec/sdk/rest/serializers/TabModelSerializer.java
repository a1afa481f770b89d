/*
 * Serializes a TabModel as the class its type reports, and uses its own plain Gson when that class
 * is missing or is TabModel itself.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.lang.reflect.Type;

public class TabModelSerializer implements JsonSerializer<TabModel> {

    /**
     * Reused across calls. It has no custom adapters, so writing a TabModel with it cannot loop
     * back into this serializer.
     */
    Gson gson = new Gson();

    @Override
    public JsonElement serialize(TabModel src, Type typeOfSrc, JsonSerializationContext context) {
        Class clazz = src.getType().getClassOf();
        if (clazz == null || clazz == TabModel.class) {
            return gson.toJsonTree(src, TabModel.class);
        } else {
            return context.serialize(src, clazz);
        }
    }

}
