package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Map entry converter. mapKeyFromParcel/mapKeyToParcel read and write the String key, and
 * mapValueFromParcel/mapValueToParcel read and write the JsonElement
 * value, which may be null.
 */
public class StringJsonParcelConverter extends org.parceler.converter.HashMapParcelConverter<String, JsonElement> {

    @Override
    public String mapKeyFromParcel(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void mapKeyToParcel(String key, Parcel parcel) {
        parcel.writeString(key);
    }

    @Override
    public JsonElement mapValueFromParcel(Parcel parcel) {
        String s = parcel.readString();

        // A null string marks a null value written by mapValueToParcel, so null values round-trip.
        if (s == null) {
            return null;
        }

        return new JsonParser().parse(s);
    }

    @Override
    public void mapValueToParcel(JsonElement jsonElement, Parcel parcel) {
        parcel.writeString(jsonElement != null ? jsonElement.toString() : null);
    }
}
