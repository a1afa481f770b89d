/*
 * Replaces the status message of 403 responses with alert text parsed from the body, keeping the
 * server's own message when none is found.
 */
package com.zennetec.sdk.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ForbiddenAlertInterceptor implements Interceptor {
    private Gson gson;

    ForbiddenAlertInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 403) {
            if (response.body() != null) {
                // string() consumes the one-shot body, so a new body is rebuilt from raw below for
                // anyone reading the response later.
                String raw = response.body().string();
                Response.Builder newResponse = response.newBuilder();
                newResponse.body(okhttp3.ResponseBody.create(raw, response.body().contentType()));
                // Only the message changes; the code, headers and body text stay as received.
                newResponse.message(parseAlertBody(raw, response.message()));
                response = newResponse.build();
            }
        }
        return response;
    }

    private String parseAlertBody(String raw, String message) {
        // The body is parsed as the members of an object: raw "a":1 becomes {"a":1} before Gson
        // reads it.
        String json = "{" + raw + "}";
        try {
            ForbiddenResponse forbiddenResponse = gson.fromJson(json, ForbiddenResponse.class);
            if (forbiddenResponse != null) {
                AlertModel alertModel = forbiddenResponse.getAlert();
                if (alertModel != null) {
                    String alertBody = alertModel.getBody();
                    if (!TextUtils.isEmpty(alertBody)) {
                        return alertBody;
                    }
                }
            }
        } catch (JsonParseException e) {
            timber.log.Timber.e(e);
        }
        // Reached on a parse failure, or when the parsed response, its alert or the alert body is
        // null or empty.
        return message;
    }
}
