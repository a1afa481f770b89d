/*
 * Gson deserializer that learns the concrete action class from the parsed type, then reads the
 * same JSON again into that class.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel;

import java.lang.reflect.Type;

/**
 * Reads the action's "Type" first, then the whole action into the model class of that type.
 */
public class ActionModelDeserializer implements JsonDeserializer<ActionModel> {

    @Override
    public ActionModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson, without this deserializer, reads the base fields to learn the type. A null
        // type, or one mapped to BaseActionModel, returns that plain reading.
        BaseActionModel base = new Gson().fromJson(json, BaseActionModel.class);
        if (base == null || base.getType() == null || base.getType().getClassOf() == BaseActionModel.class) {
            return base;
        }
        // Reading through the context applies the registered adapters to the concrete class.
        return context.deserialize(json, base.getType().getClassOf());
    }
}
