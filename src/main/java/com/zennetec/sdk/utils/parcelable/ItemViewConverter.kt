/*
 * Parcelize Parceler for an ItemView? field. create uses readItemView, and write delegates to
 * writeToParcel, so the two must keep one wrapped Parcelable per value.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.android.parcel.Parceler

internal object ItemViewConverter : Parceler<ItemView?> {
    override fun create(parcel: Parcel): ItemView? = parcel.readItemView()

    override fun ItemView?.write(parcel: Parcel, flags: Int) {
        this.writeToParcel(parcel, flags)
    }
}
