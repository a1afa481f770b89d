/*
 * Gives a segment view its selected background and text colour codes, read from nested JSON
 * attributes. Through a Parcel those attributes pass as a marker followed by the nested fields
 * written inline.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView

@Keep
data class SegmentItemView(
    @SerializedName("RootViewAttributes")
    private var rootViewAttributes: RootViewAttributes? = null
): ItemView(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rootViewAttributes?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * A missing link anywhere in the chain rootViewAttributes, onSelect, backgroundColor yields an
     * empty string instead of null. The text colour getter below follows the same rule.
     */
    val selectedBackgroundColorHexCode: String
        get() = rootViewAttributes?.onSelect?.backgroundColor ?: ""

    val selectedTextColorHexCode: String
        get() = rootViewAttributes?.onSelect?.textColor ?: ""

    companion object CREATOR : Parcelable.Creator<SegmentItemView> {
        override fun createFromParcel(parcel: Parcel): SegmentItemView {
            return SegmentItemView(
                rootViewAttributes = if (parcel.readInt() != 0) RootViewAttributes.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SegmentItemView?> {
            return arrayOfNulls(size)
        }
    }
}
