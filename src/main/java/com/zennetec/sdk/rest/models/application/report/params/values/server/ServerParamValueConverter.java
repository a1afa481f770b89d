/*
 * Turns a generic ServerParamValue, typically one just built by Gson, into the subclass that its
 * "Type" string names. It does this through a JSON round trip: serialize with the subclass's type
 * token, then parse back as that subclass. Any failure on either leg makes convert keep the object
 * it was given. The converted object carries only what that JSON holds, so the transient paramType
 * is filled in again only on the returned original, not on the new instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.utils.LoggerRegistry;

/**
 *
 * Utility class for converting a {@link ServerParamValue} into the subclass matching its type
 * 
 *
 */
public class ServerParamValueConverter {
    
    /**
     * Gives null when the type has no case here, or when Gson throws a JsonParseException, which
     * is logged; convert treats either null as "keep the original".
     */
    private static ServerParamValue<?> fromJsonElement(Gson gson, JsonElement pvJson, ParamFieldModel.ParamType type) {  
        ServerParamValue<?> result = null;
        
        try {
            switch (type) {
                case LIST:
                    // For list types the list subclass is tried first, and if the JSON does not
                    // fit that shape Gson throws JsonSyntaxException. The string subclass is then
                    // tried instead. If that second parse also fails, the outer catch handles it,
                    // since JsonSyntaxException is a JsonParseException.
                    try {
                        return gson.fromJson(pvJson, ListServerParamValue.class); // Parse as List Item
                    } catch (JsonSyntaxException parseException) {
                        return gson.fromJson(pvJson, StringServerParamValue.class); // Failed to parse as list item, parse as string
                    }
                case NUMERIC:
                    return gson.fromJson(pvJson, IntegerServerParamValue.class);
                case DECIMAL:
                    return gson.fromJson(pvJson, DecimalServerParamValue.class);
                case DATE:
                    return gson.fromJson(pvJson, DateServerParamValue.class);
                case LOCATION:
                    return gson.fromJson(pvJson, LocationServerParamValue.class);
                case RELATIVE_URL:
                case TEXT:
                    result = gson.fromJson(pvJson, StringServerParamValue.class);
                    break;
                case SEARCH_LIST:
                    try {
                        return gson.fromJson(pvJson, ListServerParamValue.class); // Parse as List Item
                    } catch (JsonSyntaxException parseException) {
                        return gson.fromJson(pvJson, StringServerParamValue.class); // Failed to parse as list item, parse as string
                    }
                case BOOLEAN:
                    return gson.fromJson(pvJson, BooleanServerParamValue.class);
                case IMAGE:
                    return gson.fromJson(pvJson, ImageServerParamValue.class);
                default:
                    break;
            }
        } catch (JsonParseException e) {
            LoggerRegistry.logThrowable(e, "Unable to parse ParamValue!");
        }
        
        return result;
    }
    
    /**
     * Serializes with the subclass's type token, so Gson uses that subclass's adapter rather than
     * the runtime class's. Types with no case, and any exception, give null without logging.
     */
    private static JsonElement toJsonElement(Gson gson, ServerParamValue<?> value, ParamFieldModel.ParamType type) {  
        JsonElement result = null;
        
        try {
            switch (type) {
                case LIST:
                case SEARCH_LIST:
                    return gson.toJsonTree(value, ListServerParamValue.class);
                case NUMERIC:
                    return gson.toJsonTree(value, IntegerServerParamValue.class);
                case DECIMAL:
                    return gson.toJsonTree(value, DecimalServerParamValue.class);
                case DATE:
                    return gson.toJsonTree(value, DateServerParamValue.class);
                case LOCATION:
                    return gson.toJsonTree(value, LocationServerParamValue.class);
                case TEXT:
                    result = gson.toJsonTree(value, StringServerParamValue.class);
                    break;
                case BOOLEAN:
                    return gson.toJsonTree(value, BooleanServerParamValue.class);
                case IMAGE:
                    return gson.toJsonTree(value, ImageServerParamValue.class);
                case MULTI_ENTRY:
                    return gson.toJsonTree(value, MultiEntryServerParamValue.class);
                default:
                    break;
            }
        } catch (Exception e) {
            return null;
        }
        
        return result;
    }
    
    /**
     * Attempts to convert the ServerParamValue using the type specified in its "Type" field.
     * 
     * @param gson the gson object.
     * @param oldServerParamValue the ServerParamValue to convert
     * @return an converted ServerParamValue on successful conversion. Failure will not throw an exception, but will return the unmodified ServerParamValue
     */
    public static ServerParamValue<?> convert(Gson gson, ServerParamValue<?> oldServerParamValue) {
        ServerParamValue<?> serverParamValue = oldServerParamValue;
        ParamFieldModel.ParamType type = ParamFieldModel.ParamType.parse(oldServerParamValue.type);
        // The input object is changed in place, so the caller's instance gains its paramType even
        // when no conversion happens.
        serverParamValue.paramType = type;
        // Types missing from either switch end without a converted object. For example,
        // RELATIVE_URL has no case in toJsonElement and MULTI_ENTRY has none in fromJsonElement.
        // Either way the original is returned.
        JsonElement paramValueJson = toJsonElement(gson, serverParamValue, type);
        ServerParamValue<?> updatedServerParamValue = null;
        
        // A null or JSON-null tree is skipped, because parsing it back would only give null.
        if (paramValueJson != null && !paramValueJson.isJsonNull()) {
            updatedServerParamValue = fromJsonElement(gson, paramValueJson, type);
        }
        
        if (updatedServerParamValue != null) {
            serverParamValue = updatedServerParamValue;
        }
        
        return serverParamValue;
    }
}
