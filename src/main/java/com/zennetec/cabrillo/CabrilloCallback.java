/*
 * Carries a JavaScript callback name, the page's context object and the results that
 * CabrilloBridge.executeCallbackScript serializes into the call it evaluates.
 */
package com.zennetec.cabrillo;

import com.google.gson.JsonObject;

class CabrilloCallback {

    String callbackName;
    JsonObject callbackContext;
    Object results;
    /**
     * Transient, so Gson never serializes it; true puts results under a results key, while false
     * makes the results object the whole payload.
     */
    transient boolean wrapResults = true;

    public CabrilloCallback() { }

    public CabrilloCallback(String callbackName, JsonObject callbackContext, Object results) {
        this.callbackName = callbackName;
        this.callbackContext = callbackContext;
        this.results = results;
    }

    public CabrilloCallback(String callbackName, JsonObject callbackContext, Object results, boolean wrapResults) {
        this.callbackName = callbackName;
        this.callbackContext = callbackContext;
        this.results = results;
        this.wrapResults = wrapResults;
    }

    public JsonObject getCallbackContext() {
        return callbackContext;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public Object getResults() {
        return results;
    }

    public void setResults(Object results) {
        this.results = results;
    }

    public boolean wrapResults() {
        return wrapResults;
    }
}
