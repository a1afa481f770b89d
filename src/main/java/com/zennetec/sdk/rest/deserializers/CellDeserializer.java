package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;

import java.lang.reflect.Type;

/**
 * Reads the "Type" of the JSON object and then the whole object into the class that CellType names for
 * it. A cell of an unknown type reads as null.
 */
public class CellDeserializer implements JsonDeserializer<Cell> {

    @Override
    public Cell deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        CellType type = object.has("Type") ? context.deserialize(object.get("Type"), CellType.class) : null;
        if (type == null) {
            return null;
        }
        return context.deserialize(json, type.getClassOf());
    }
}
