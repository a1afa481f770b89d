/*
 * Serializes an ActivityModel through the calling Gson context using the object's runtime class,
 * so fields declared on a concrete subclass are written along with the inherited ones.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.lang.reflect.Type;

public class ActivityModelSerializer implements JsonSerializer<ActivityModel> {

    @Override
    public JsonElement serialize(ActivityModel src, Type typeOfSrc, JsonSerializationContext context) {
       return context.serialize(src ,src.getClass()) ;

    }
}
