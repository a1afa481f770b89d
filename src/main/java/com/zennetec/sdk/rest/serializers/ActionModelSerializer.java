/*
 * Serializes an ActionModel through the calling Gson context as the class its type reports, not as
 * the declared type, so the concrete model's fields are written.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.lang.reflect.Type;

public class ActionModelSerializer implements JsonSerializer<ActionModel> {

    @Override
    public JsonElement serialize(ActionModel src, Type typeOfSrc, JsonSerializationContext context) {
       return context.serialize(src ,src.getType().getClassOf()) ;

    }
}
