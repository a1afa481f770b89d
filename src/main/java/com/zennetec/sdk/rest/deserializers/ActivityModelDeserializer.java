package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;

import java.lang.reflect.Type;

/**
 * Reads the object's "Type" first; then reads the object into the class that type names, with the
 * context's adapters (its Date among them). A type without a class of its own keeps a plain reading.
 */
public class ActivityModelDeserializer implements JsonDeserializer<ActivityModel> {

    @Override
    public ActivityModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ActivityType type = json.isJsonObject() ? context.deserialize(json.getAsJsonObject().get("Type"), ActivityType.class) : null;
        if (type == null || type.getClassOf() == null || type.getClassOf() == ActivityModel.class) {
            return new Gson().fromJson(json, ActivityModel.class);
        }
        return context.deserialize(json, type.getClassOf());
    }
}
