/*
 * Two-value layout direction that Gson deserialises through OrientationDeserializer.
 */
package com.zennetec.sdk.utils;

import com.google.gson.annotations.JsonAdapter;
import com.zennetec.sdk.rest.deserializers.OrientationDeserializer;

@JsonAdapter(OrientationDeserializer.class)
public enum Orientation {
    HORIZONTAL, VERTICAL
}
