/*
 * Converts parameter values with convertForServer for a given release, serializes the result with
 * the SDK's Gson and checks the JSON fields a request body would carry. The second test also reads
 * the JSON back into the ServerParamValue base type and checks which concrete class Gson builds
 * from the "Type" field.
 */
package com.zennetec.sdk.rest;

import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.di.GsonFactory;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Parameter values as request bodies send them: releases up to New York get the value itself,
 * Orlando and later a one-element list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerParamValueReleaseTest {

    /**
     * Serializes to a tree so single fields can be read by name; getAsJsonObject throws if the
     * value does not serialize to a JSON object.
     */
    private static JsonObject send(ServerParamValue<?> value) {
        Gson gson = GsonFactory.provideGson(new SdkModule());
        return gson.toJsonTree(value).getAsJsonObject();
    }

    @Test
    public void newYorkSendsTheValueAndOrlandoSendsAList() {
        StringParamValue text = new StringParamValue("short_description", "Printer jam");

        // Same value, two releases: only the shape of "Value" is expected to differ, while "Id"
        // and "Type" are checked once.
        JsonObject legacy = send(text.convertForServer(ReleaseVersion.NEW_YORK, null));
        assertEquals("short_description", legacy.get("Id").getAsString());
        assertEquals("Text", legacy.get("Type").getAsString());
        assertEquals("Printer jam", legacy.get("Value").getAsString());

        JsonObject current = send(text.convertForServer(ReleaseVersion.ORLANDO, null));
        // From Orlando on, "Value" is an array holding the one value.
        assertEquals(1, current.getAsJsonArray("Value").size());
        assertEquals("Printer jam", current.getAsJsonArray("Value").get(0).getAsString());
    }

    @Test
    public void serverValueReadBackTakesTheClassItsTypeNames() {
        BooleanParamValue flag = new BooleanParamValue("active", true);
        String json = GsonFactory.provideGson(new SdkModule()).toJson(flag.convertForServer(ReleaseVersion.PARIS, null));

        // Asking for the base type works only if the SDK's Gson chooses the subclass, since the
        // concrete class is asserted by its simple name.
        ServerParamValue<?> read = GsonFactory.provideGson(new SdkModule()).fromJson(json, ServerParamValue.class);

        assertEquals("BooleanServerParamValue", read.getClass().getSimpleName());
        // Serializing the read-back value again still gives the list form the Paris conversion
        // produced.
        assertEquals(true, send(read).getAsJsonArray("Value").get(0).getAsBoolean());
    }
}
