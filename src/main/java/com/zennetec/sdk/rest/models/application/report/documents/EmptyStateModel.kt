/*
 * Wraps an empty-state entry with an item view and a list of location ids, carried through JSON
 * and Parcels. isEmpty and isValid look only at itemView, so a missing item view counts as empty
 * and as not valid. The parcel constructor reads, in writeToParcel's order, the id, then the item
 * view through ItemViewConverter, then the string list, then the flagged EmptyStateItem.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.ItemViewConverter

data class EmptyStateModel(
    @SerializedName("Id")
    private val rawId: String?,
    @SerializedName("ItemView")
    val itemView: ItemView?,
    @SerializedName("LocationIds")
    val locationIds: List<String>?,
    @SerializedName("EmptyStateItem")
    val emptyStateItem: EmptyStateItem?
) : Parcelable, Identifiable {
    override fun getId(): String =
        rawId ?: ""

    fun isEmpty(): Boolean {
        // A null itemView gives true; otherwise the ItemView's own isEmpty decides.
        return itemView?.isEmpty() ?: true
    }

    fun isValid(): Boolean {
        // Needs a non-null itemView whose id holds at least one non-whitespace character.
        return itemView?.id?.isNotBlank() ?: false
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        ItemViewConverter.create(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            // The int flag read just before, 1 or 0 as written by writeToParcel, decides whether
            // nested item data follows in the parcel.
            EmptyStateItem.createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawId)
        with(ItemViewConverter) { itemView.write(parcel, flags) }
        parcel.writeStringList(locationIds)
        // The 1 flag precedes the nested item's own fields, while a null item writes only 0.
        emptyStateItem?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EmptyStateModel(id=$rawId, itemView=$itemView, locationIds=$locationIds, emptyStateItem=$emptyStateItem)"
    }

    companion object CREATOR : Parcelable.Creator<EmptyStateModel> {
        override fun createFromParcel(parcel: Parcel): EmptyStateModel {
            return EmptyStateModel(parcel)
        }

        override fun newArray(size: Int): Array<EmptyStateModel?> {
            return arrayOfNulls(size)
        }
    }
}
