/*
 * Turns JSON text into a list of EnvironmentModel entries, accepting either an array of
 * environments or a single environment object. The text is read from an asset file or passed in
 * directly. loadFromAssets reads the asset and hands its text to parseEnvironments. Both methods
 * return an empty list instead of throwing when the file name is empty, the read fails or the JSON
 * cannot be parsed. One lazily built Gson instance serves all calls.
 */
package com.zennetec.sdk.auth.environments;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.utils.JsonAssetUtils;
import com.zennetec.sdk.utils.LoggerRegistry;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads environments from config json
 */
public class EnvironmentLoader {

    /**
     * Built on the first parseEnvironments call and reused afterwards.
     */
    private static Gson gsonInstance;

    /**
     * Loads environments from an asset json file.
     * If the file cannot be read, an empty list is returned
     *
     * @param context  used to access assets folder
     * @param filename target asset file to be loaded
     * @return model containing environments found in the file
     */
    @NonNull
    public static List<EnvironmentModel> loadFromAssets(@NonNull Context context, @NonNull String filename) {

        if (!TextUtils.isEmpty(filename)) {
            try {
                String environmentsData = JsonAssetUtils.readAsset(context, filename);
                return parseEnvironments(environmentsData);
            } catch (IOException e) {
                timber.log.Timber.e(e);
            }
        }

        return new ArrayList<>();
    }

    @NonNull
    public static List<EnvironmentModel> parseEnvironments(@NonNull String jsonData) {
        if (gsonInstance == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Fields without a SerializedName annotation map to capitalised keys, so minVersion is
            // read from "MinVersion".
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
            gsonBuilder.setLenient();
            gsonInstance = gsonBuilder.create();
        }

        try {
            final JsonParser parser = new JsonParser();
            // The text is parsed once only to check its shape. A top-level array maps straight to
            // the list, and an object becomes a one-item list. Anything else, such as a bare
            // string or number, falls through to the empty list at the end.
            final JsonElement element = parser.parse(jsonData);

            if (element.isJsonArray()) {
                final Type listType = new TypeToken<ArrayList<EnvironmentModel>>() {
                }.getType();
                return gsonInstance.fromJson(jsonData, listType);
            } else if (element.isJsonObject()) {
                final List<EnvironmentModel> list = new ArrayList<>();
                list.add(gsonInstance.fromJson(jsonData, EnvironmentModel.class));
                return list;
            }
        } catch (JsonSyntaxException e) {
            LoggerRegistry.logThrowable(e, "Error parsing environment json");
        }

        return new ArrayList<>();
    }
}
