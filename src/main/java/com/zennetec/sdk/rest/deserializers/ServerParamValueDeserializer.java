package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueConverter;

import java.lang.reflect.Type;

/**
 * Reads a server parameter value as the plain class, then converts it into the subclass its "Type"
 * names (see ServerParamValueConverter).
 */
public class ServerParamValueDeserializer implements JsonDeserializer<ServerParamValue> {

    @Override
    public ServerParamValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        ServerParamValue<?> value = gson.fromJson(json, ServerParamValue.class);
        return value == null ? null : ServerParamValueConverter.convert(gson, value);
    }
}
