package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Map entry converter. c/d read and write the String key, and e/f read and write the JsonElement
 * value, which may be null.
 */
public class StringJsonParcelConverter extends org.parceler.converter.HashMapParcelConverter<String, JsonElement> {

    @Override
    public String c(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void d(String key, Parcel parcel) {
        parcel.writeString(key);
    }

    @Override
    public JsonElement e(Parcel parcel) {
        String s = parcel.readString();

        // A null string marks a null value written by f, so null values round-trip.
        if (s == null) {
            return null;
        }

        return new JsonParser().parse(s);
    }

    @Override
    public void f(JsonElement jsonElement, Parcel parcel) {
        parcel.writeString(jsonElement != null ? jsonElement.toString() : null);
    }
}
