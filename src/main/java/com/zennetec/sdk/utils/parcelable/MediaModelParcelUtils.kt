/*
 * Reads and writes a MediaModel as a plain Parcelable with no Parceler wrapping. Reader and writer
 * must both stay unwrapped for the bytes to match.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.MediaModel

internal fun Parcel.readMediaModel(): MediaModel? {
    return readParcelable(MediaModel::class.java.classLoader)
}

internal fun MediaModel?.writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(this, flags)
}
