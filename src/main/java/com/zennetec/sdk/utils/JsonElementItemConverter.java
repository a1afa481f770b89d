/*
 * Parceler list-item converter that stores each JsonElement as its JSON text and reparses it on
 * read. A null element is written as a null string and read back as null.
 */
package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonElementItemConverter extends org.parceler.converter.ArrayListParcelConverter<JsonElement> {

    @Override
    public JsonElement itemFromParcel(Parcel parcel) {
        String s = parcel.readString();
        if (s == null) {
            return null;
        }

        return new JsonParser().parse(s);
    }

    @Override
    public void itemToParcel(JsonElement jsonElement, Parcel parcel) {
        parcel.writeString(jsonElement != null ? jsonElement.toString() : null);
    }
}
