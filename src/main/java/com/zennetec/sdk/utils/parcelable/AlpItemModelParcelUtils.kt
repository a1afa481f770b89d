/*
 * Reads and writes single AlpItemModel values and nullable lists of them. A list is stored as an
 * element count followed by one Parceler-wrapped Parcelable per element.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import org.parceler.Parcels

internal fun Parcel.readAlpItemModel(): AlpItemModel? {
    return Parcels.unwrap<AlpItemModel>(readParcelable<Parcelable>(AlpItemModel::class.java.classLoader))
}

internal fun Parcel.readAlpItemModelList(): List<AlpItemModel>? {
    // A negative count is the marker the writer uses for a null list, so a null list comes back as
    // null rather than as an empty list.
    val modelCount = this.readInt()
    return if (modelCount < 0) {
        null
    } else {
        mutableListOf<AlpItemModel>().apply {
            for (i in 0 until modelCount) {
                val model = this@readAlpItemModelList.readAlpItemModel()
                // Entries that unwrap to null are skipped, so the list that comes back can be
                // shorter than the count.
                if (model != null) {
                    add(model)
                }
            }
        }
    }
}

internal fun List<AlpItemModel>?.writeToParcel(parcel: Parcel, flags: Int) {
    // A null list writes only -1. For example, a list of three models writes 3 and then three
    // wrapped Parcelables.
    parcel.writeInt(this?.size ?: -1)
    this?.forEach {
        parcel.writeParcelable(Parcels.wrap(it), flags)
    }
}
