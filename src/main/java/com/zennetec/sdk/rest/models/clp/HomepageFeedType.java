/*
 * Lists the homepage feed kinds that Gson reads from the JSON values "Card" and "Item", plus
 * UNKNOWN, which has no annotation and so matches only its own constant name.
 */
package com.zennetec.sdk.rest.models.clp;

import com.google.gson.annotations.SerializedName;

public enum HomepageFeedType {
    @SerializedName("Card")
    CARD,
    @SerializedName("Item")
    ITEM,
    UNKNOWN
}
