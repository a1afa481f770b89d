package com.zennetec.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Class for loading data in JSON format from files.
 */
public class JsonFileLoader {

  private Context appContext;
  private Gson gson;

  /**
   * Constructs a new {@code JsonFileLoader} which parses JSON files.
   *
   * @param appContext Application context to access application file specific data.
   */
  public JsonFileLoader(Context appContext, Gson gson) {
    // Keeps the application context, so an Activity passed in is not retained.
    this.appContext = appContext.getApplicationContext();
    this.gson = gson;
  }

  /**
   * Loads the entire contents of a JSON file and returns the entire file.
   *
   * @param fileName name of the JSON file
   * @return the entire file as a string
   */
  @Nullable
  public String loadJsonFile(@NonNull String folder, @NonNull String fileName) {
    // Null or empty names return null without touching assets.
    if (TextUtils.isEmpty(fileName)) {
      return null;
    }

    // Append the .json extension unless the name already has it
    String jsonFile = TextUtils.equals(org.apache.commons.io.FilenameUtils.getExtension(fileName), "json") ? fileName : fileName + ".json";
    try {
      // The folder is joined as-is, so it needs a trailing separator: "data/" and "users" give
      // "data/users.json".
      return JsonAssetUtils.readAsset(appContext, folder + jsonFile);
    } catch (IOException e) {
      // Read failures are logged and reported as null.
      timber.log.Timber.e(e);
      return null;
    }
  }

  /**
   * Loads the json file into the instance of the specified type.
   *
   * @param type name of the json file corresponding to the type
   * @return instance of the specified type
   */
  @Nullable
  public <T> T loadObject(@NonNull String folder, @NonNull String type, Class<T> objectClass) {
    // Class overload. It delegates to the Type overload.
    return loadObjectOfType(folder, type, objectClass);
  }

  /**
   * Loads the json file into the instance of the specified type.
   *
   * @param type name of the json file corresponding to the type
   * @return instance of the specified type
   */
  @Nullable
  public <T> T loadObjectOfType(@NonNull String folder, @NonNull String type, Type objectType) {
    // Gson returns null for null input, so a missing or unreadable file yields null.
    return gson.fromJson(loadJsonFile(folder, type), objectType);
  }
}
