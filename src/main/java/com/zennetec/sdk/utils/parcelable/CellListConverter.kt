/*
 * Adapts Cell.CellsListConverter to the Parcelize Parceler interface so a nullable Cell list can
 * be a parcelized field. Both directions are delegated to it.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import kotlinx.android.parcel.Parceler

internal object CellListConverter : Parceler<List<Cell>?> {
    override fun create(parcel: Parcel): List<Cell>? = Cell.CellsListConverter.readFromParcel(parcel)

    /**
     * The flags are not passed on to the writer.
     */
    override fun List<Cell>?.write(parcel: Parcel, flags: Int) = Cell.CellsListConverter.writeToParcel(this, parcel)
}
