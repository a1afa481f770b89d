package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.StatementType;

import java.lang.reflect.Type;

/**
 * Reads the "StatementType" of the JSON object and then the whole object into the class that StatementType names for
 * it. A condition of an unknown type reads as null.
 */
public class StatementDeserializer implements JsonDeserializer<Statement> {

    @Override
    public Statement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        StatementType type = object.has("StatementType") ? context.deserialize(object.get("StatementType"), StatementType.class) : null;
        if (type == null) {
            return null;
        }
        return context.deserialize(json, type.getClassOf());
    }
}
