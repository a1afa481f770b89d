/*
 * Models one card parsed by Gson, with an optional id, an optional action and a list of cells, and
 * exposes it as an identifiable item that carries cells. It parcels itself as the id string, then
 * the action and then the cells, each through its converter, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.ActionModelConverter
import com.zennetec.sdk.utils.parcelable.CellListConverter

data class AlpCardModel(

    @SerializedName("Id")
    private val rawId: String?,
    @SerializedName("Action")
    val actionModel: ActionModel?,
    @SerializedName("Cells")
    private val rawCells: List<Cell>?
) : Parcelable, Identifiable, SGVDecorationItem {

    /**
     * A missing Id gives an empty string, so callers always receive a non-null id.
     */
    override fun getId(): String =
        rawId ?: ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        ActionModelConverter.create(parcel),
        CellListConverter.create(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawId)
        with(ActionModelConverter) { actionModel.write(parcel, flags) }
        with(CellListConverter) { rawCells.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AlpCardModel(id=$rawId, actionModel=$actionModel, cells=$rawCells)"
    }

    companion object CREATOR : Parcelable.Creator<AlpCardModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardModel {
            return AlpCardModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpCardModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Missing Cells give an empty list, while rawCells stays null for parceling and toString.
     */
    override val cells
        get() = rawCells ?: emptyList()
}
