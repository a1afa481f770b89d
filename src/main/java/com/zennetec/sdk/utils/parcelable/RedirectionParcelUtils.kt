/*
 * Stores a Redirection as one Parcelable made by Parceler's Parcels.wrap and restores it with
 * Parcels.unwrap.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

internal fun Parcel.readRedirection(): Redirection? {
    return Parcels.unwrap<Redirection>(readParcelable<Parcelable>(Redirection::class.java.classLoader))
}

/**
 * Must write exactly one Parcelable, because readRedirection reads exactly one.
 */
internal fun Redirection?.writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}
