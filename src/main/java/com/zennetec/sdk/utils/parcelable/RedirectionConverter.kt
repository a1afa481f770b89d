/*
 * Parcelize Parceler for a Redirection? field that delegates to readRedirection and writeToParcel.
 * The stored form is therefore whatever those functions agree on.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parceler

internal object RedirectionConverter : Parceler<Redirection?> {
    override fun create(parcel: Parcel): Redirection? {
        return parcel.readRedirection()
    }

    override fun Redirection?.write(parcel: Parcel, flags: Int) {
        this.writeToParcel(parcel, flags)
    }
}
