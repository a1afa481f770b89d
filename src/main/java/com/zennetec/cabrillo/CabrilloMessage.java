/*
 * One request from the page: Gson fills it from postMethod's JSON args, the bridge sets the
 * action, plugins read options, and callbackName with callbackContext decide where the reply is
 * sent.
 */
package com.zennetec.cabrillo;

import com.google.gson.JsonObject;

public class CabrilloMessage {
    String action;
    String callbackName;
    JsonObject callbackContext;
    JsonObject options;

    public CabrilloMessage(String action, JsonObject options) {
        this.action = action;
        this.options = options;
    }

    public String getAction() {
        return action;
    }

    public JsonObject getCallbackContext() {
        return callbackContext;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public JsonObject getOptions() {
        return options;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Used in the console log of each action; null fields print as NULL.
        return "callbackName: " + (callbackName == null ? "NULL" : callbackName) + "; "
                + "callbackContext: " + (callbackContext == null ? "NULL" : callbackContext) + "; "
                + "options: " + (options != null ? options.toString() : "NULL");
    }
}
