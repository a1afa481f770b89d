package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;

import java.lang.reflect.Type;

/**
 * Reads the "Type" of the JSON object and then the whole object into the class that SGVType names for
 * it. A view of an unknown type reads as null.
 */
public class SGVDeserializer implements JsonDeserializer<SGVModel> {

    @Override
    public SGVModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        SGVType type = object.has("Type") ? context.deserialize(object.get("Type"), SGVType.class) : null;
        if (type == null) {
            return null;
        }
        return context.deserialize(json, type.getClassOf());
    }
}
