/*
 * Holds an alert's text and severity read from a JSON params object. parse accepts only string
 * values, and the getters replace absent data with an empty message and the INFO type.
 */
package com.zennetec.cabrillo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

public class CabrilloAlertMessage {

    public enum Type {
        /**
         * The serialized names let Gson map lower-case info and error onto these constants.
         */
        @SerializedName("info")
        INFO,
        @SerializedName("error")
        ERROR;
    }

    private String message;
    private Type type;

    public CabrilloAlertMessage() { }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public Type getMessageType() {
        return type == null ? Type.INFO : type;
    }

    /**
     * Returns the value only when the key holds a JSON string; numbers, booleans, objects, arrays
     * and missing keys all give null.
     */
    private static String getString(String key, JsonObject params) {
        JsonElement el = params.get(key);
        if (el != null && el.isJsonPrimitive()) {
            JsonPrimitive primitive = el.getAsJsonPrimitive();
            if (primitive.isString()) {
                return primitive.getAsString();
            }
        }
        return null;
    }

    public static CabrilloAlertMessage parse(JsonObject params) {
        CabrilloAlertMessage alert = new CabrilloAlertMessage();
        if (params == null) {
            return alert;
        }
        alert.message = getString("message", params);
        String type = getString("type", params);
        // Any type other than exactly info or error, including other letter case, leaves type
        // null, which getMessageType reports as INFO.
        if (type != null) {
            if (type.equals("info")) {
                alert.type = Type.INFO;
            } else if (type.equals("error"))  {
                alert.type = Type.ERROR;
            }
        }
        return alert;
    }
}
