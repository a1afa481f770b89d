/*
 * Serializes a TemplateModel as the class its type reports, so the calling Gson context writes the
 * concrete template's fields rather than only the base ones.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.lang.reflect.Type;

public class TemplateModelSerializer implements JsonSerializer<TemplateModel> {

    @Override
    public JsonElement serialize(TemplateModel src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getType().getClassOf());
    }
}
