/*
 * Serializes a CellsItem as the class its type reports, so the calling Gson context writes the
 * concrete item's fields.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;

import java.lang.reflect.Type;

public class CellsItemSerializer implements JsonSerializer<CellsItem> {

    @Override
    public JsonElement serialize(CellsItem src, Type typeOfSrc, JsonSerializationContext context) {
        // A null item yields null here, so getType is never called on it.
        return src != null ? context.serialize(src, src.getType().getClassOf()) : null;
    }

}
