/*
 * Converts Redirection values to and from JSON text; a null Redirection serializes to null, while
 * parsing hands the string directly to Redirection.fromJson.
 */
package com.zennetec.mobilesky.database.app;

import com.zennetec.sdk.rest.models.general.Redirection;

public class RedirectionConverter {
    public Redirection parseRedirection(String json) {
        return Redirection.fromJson(json);
    }

    public String serializeRedirection(Redirection redirection) {
        return (redirection == null) ? null : redirection.toJson();
    }
}
