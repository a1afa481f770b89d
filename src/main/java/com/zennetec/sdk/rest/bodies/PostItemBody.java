/*
 * Gson body whose only field is a context string parsed into a JSON tree.
 */
package com.zennetec.sdk.rest.bodies;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

@Keep // It needs because class is used in json generator
public class PostItemBody {

    @SerializedName("Context")
    private JsonElement context;

    /**
     * Has no null check: theContext must be valid, non-null JSON, or the parser throws.
     */
    public PostItemBody(String theContext) {
        context = new JsonParser().parse(theContext);
    }

    public JsonElement getContext() {
        return context;
    }
}
