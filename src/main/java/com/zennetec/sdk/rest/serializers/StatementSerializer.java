/*
 * Serializes a policy Statement as the class its statement type reports, so the calling Gson
 * context writes the concrete statement's fields.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.lang.reflect.Type;

public class StatementSerializer implements JsonSerializer<Statement> {

    @Override
    public JsonElement serialize(Statement src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getStatementType().getClassOf());
    }
}
