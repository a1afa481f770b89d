package com.zennetec.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JsonAssetUtils {

  /**
   * Take a JSON representation of parameters wrapped in a nested list (eg [ [...] ])
   *
   * @param gson The GSON instance to use
   * @param json A list-wrapped document
   * @return Returns the first value in the document as a JsonElement, or the input if it cannot be unwrapped.
   */
  public static JsonElement unwrapNestedList(Gson gson, JsonElement json) {
    try {
      // Any failure falls back to returning the input unchanged. This covers a document that is
      // not a list of lists, and an empty outer list, where get(0) throws.
      List<List<?>> docList = gson.fromJson(json, new TypeToken<List<List<?>>>() {
      }.getType());

      // Only the first inner list is kept, so [[1,2],[3]] yields [1,2].
      return gson.toJsonTree(docList.get(0));
    } catch (Exception e) {
      return json;
    }
  }

  /**
   * Take a JSON representation of parameters wrapped in a list (eg [ {...} ])
   *
   * @param gson The GSON instance to use
   * @param json A list-wrapped document
   * @return Returns the first value in the document as a JsonElement, or the input if it cannot be unwrapped.
   */
  public static JsonElement unwrapFirstList(Gson gson, JsonElement json) {
    try {
      // As above, a non-list document or an empty list returns the input unchanged. For
      // [{"a":1},{"b":2}] only the first object is returned.
      List<?> docList = gson.fromJson(json, new TypeToken<List<?>>() {
      }.getType());

      return gson.toJsonTree(docList.get(0));
    } catch (Exception e) {
      return json;
    }
  }

  /**
   * Load a file from assets into a string
   *
   * @param context  The context for access to the assets directory
   * @param filename The name of the file to load
   * @return The string contents of the loaded file
   * @throws IOException
   */
  public static String readAsset(Context context, String filename) throws IOException {
    // Throws IOException when no asset with this name exists.
    InputStream is = context.getAssets().open(filename);
    int size = is.available();

    byte[] buffer = new byte[size];
    is.read(buffer);
    is.close();

    // The bytes are always decoded as UTF-8, whatever the platform default charset is.
    return new String(buffer, StandardCharsets.UTF_8);
  }
}
