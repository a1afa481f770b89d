/*
 * Holds a JSON-mapped flag saying whether the item is sticky, and carries it across an Android
 * Parcel. A presence marker is written before the value so that null survives the round trip.
 * createFromParcel must read in exactly the order that writeToParcel writes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem

@Keep
data class FormSegmentItem(

    @SerializedName("IsSticky")
    private var isSticky: Boolean?

) : SGVItem(), Parcelable {

    /**
     * Sticky property of this item. Returns false if not set
     */
    fun getIsSticky(): Boolean = isSticky ?: false

    /**
     * Only isSticky is written: true becomes 1,1, false becomes 1,0, and null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isSticky?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormSegmentItem> {
        override fun createFromParcel(parcel: Parcel): FormSegmentItem {
            return FormSegmentItem(
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<FormSegmentItem?> {
            return arrayOfNulls(size)
        }
    }

}
