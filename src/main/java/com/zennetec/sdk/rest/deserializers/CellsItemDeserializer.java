package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItemType;

import java.lang.reflect.Type;

/**
 * Reads the "Type" of the JSON object and then the whole object into the class that CellsItemType names for
 * it (a list item when the type is unknown).
 */
public class CellsItemDeserializer implements JsonDeserializer<CellsItem> {

    @Override
    public CellsItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        CellsItemType type = CellsItemType.parse(object.has("Type") && !object.get("Type").isJsonNull() ? object.get("Type").getAsString() : null);
        if (type == null) {
            return null;
        }
        return context.deserialize(json, type.getClassOf());
    }
}
