package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.lang.reflect.Type;

/**
 * Reads the "Type" of the JSON object and then the whole object into the class that TemplateType names for
 * it. A template without a known type reads as a BaseTemplateModel.
 */
public class TemplateModelDeserializer implements JsonDeserializer<TemplateModel> {

    @Override
    public TemplateModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        TemplateType type = object.has("Type") ? context.deserialize(object.get("Type"), TemplateType.class) : null;
        if (type == null) {
            return context.deserialize(json, TemplateType.UNKNOWN.getClassOf());
        }
        return context.deserialize(json, type.getClassOf());
    }
}
