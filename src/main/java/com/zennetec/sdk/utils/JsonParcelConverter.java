/*
 * Parceler converter that writes a single JsonElement as its JSON string and parses it back on
 * read. Null is carried through as a null string.
 */
package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonParcelConverter implements org.parceler.ParcelConverter<JsonElement> {

    @Override
    public JsonElement fromParcel(Parcel parcel) {
        String s = parcel.readString();
        if (s == null) {
            return null;
        }

        return new JsonParser().parse(s);
    }

    @Override
    public void toParcel(JsonElement jsonElement, Parcel parcel) {
        parcel.writeString(jsonElement != null ? jsonElement.toString() : null);
    }
}
