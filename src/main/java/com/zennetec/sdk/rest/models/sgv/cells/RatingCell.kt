/*
 * Models a rating cell that Gson fills from JSON, with highlighted and unhighlighted icon lists, a
 * field id, the last selected rating and a span count; Parceler copies its fields directly when it
 * is parcelled.
 */
package com.zennetec.sdk.rest.models.sgv.cells

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import org.parceler.Parcel

@Parcel(value = Parcel.Serialization.FIELD)
data class RatingCell (
    @SerializedName("HighlightedIcons")
    val highlightedIcons: List<IconModel>? = null,

    @SerializedName("UnhighlightedIcons")
    val unhighlightedIcons: List<IconModel>? = null,

    @SerializedName("RatingFieldId")
    val ratingFieldId: String? = null,

    @SerializedName("Value")
    val lastSelectedRating: Int = 0,

    @SerializedName("RatingSpanCount")
    val ratingSpanCount: Int = 0
) : Cell() {

    override fun isEmpty(): Boolean {
        // The cell is empty if any one part is missing. A span count of 0 makes it empty even with
        // five highlighted icons, and so does a null or empty list of either kind.
        return this.ratingSpanCount == 0 ||
                highlightedIcons.isNullOrEmpty() ||
                unhighlightedIcons.isNullOrEmpty()
    }

}
