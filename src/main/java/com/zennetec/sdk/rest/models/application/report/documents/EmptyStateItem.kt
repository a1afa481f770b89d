/*
 * Represents one empty-state entry with an id, a view id, cells and action buttons, parsed by Gson
 * and passed through Parcels. It exposes its id through Identifiable and its cells through
 * SGVDecorationItem, turning nulls into an empty string and an empty list. writeToParcel and the
 * parcel constructor share one layout: two strings, then the cells through CellListConverter, then
 * the optional buttons.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.CellListConverter

data class EmptyStateItem(
    @SerializedName("Id")
    private val rawId: String?,
    @SerializedName("ViewId")
    val viewId: String?,
    @SerializedName("Cells")
    private val rawCells: List<Cell>?,
    @SerializedName("Buttons")
    val buttons: List<ActionButtonModel>?
) : Parcelable, Identifiable, SGVDecorationItem {
    override fun getId(): String =
        rawId ?: ""

    override val cells: List<Cell>
        get() = rawCells ?: emptyList()

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        CellListConverter.create(parcel),
        if (parcel.readInt() != 0) {
            mutableListOf<ActionButtonModel>().apply {
                parcel.readInt().let {
                    repeat(it) {
                        this.add(ActionButtonModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawId)
        parcel.writeString(viewId)
        with(CellListConverter) { rawCells.write(parcel, flags) }
        buttons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each button is written with flags 0, not the caller's flags.
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints the raw id and cells, so nulls appear here as null rather than as the defaults from
     * getId and cells.
     */
    override fun toString(): String {
        return "EmptyStateItem(id=$rawId, viewId=$viewId, cells=$rawCells, buttons=$buttons)"
    }

    companion object CREATOR : Parcelable.Creator<EmptyStateItem> {
        override fun createFromParcel(parcel: Parcel): EmptyStateItem {
            return EmptyStateItem(parcel)
        }

        override fun newArray(size: Int): Array<EmptyStateItem?> {
            return arrayOfNulls(size)
        }
    }
}
