package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration of entity types, mapped from their JSON names.
 *
 */
public enum EntityType {

    /**
     * Has no serialized name, so it matches only the literal name "UNKNOWN".
     */
    UNKNOWN,
    @SerializedName("Segments")
    SEGMENT,
    @SerializedName("ItemViews")
    ITEMVIEW
}
