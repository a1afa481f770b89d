/*
 * Serializes an SGVModel as the class its type reports, so the calling Gson context writes the
 * concrete view model rather than only the base fields.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.lang.reflect.Type;

public class SGVSerializer implements JsonSerializer<SGVModel> {

    @Override
    public JsonElement serialize(SGVModel src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getType().getClassOf());
    }
}
