/*
 * Stores ItemView values as Parceler-wrapped Parcelables, either one value or a count-prefixed
 * list. This list format has no null marker.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

internal fun Parcel.readItemView(): ItemView? {
    return Parcels.unwrap<ItemView>(this.readParcelable<Parcelable>(ItemView::class.java.classLoader))
}

internal fun Parcel.readItemViewList(): List<ItemView> {
    return mutableListOf<ItemView>().apply {
        // A zero or negative count gives an empty range, so the result is an empty list.
        val itemViewCount = this@readItemViewList.readInt()
        for (i in 0 until itemViewCount) {
            // Values that unwrap to null are dropped, which can make the list shorter than the
            // count.
            this@readItemViewList.readItemView()?.let { add(it) }
        }
    }
}

internal fun ItemView?.writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}

internal fun List<ItemView>.writeToParcel(parcel: Parcel, flags: Int) {
    // The count must come first because readItemViewList reads it before any elements.
    parcel.writeInt(this.size)
    this.forEach { it.writeToParcel(parcel, flags) }
}
