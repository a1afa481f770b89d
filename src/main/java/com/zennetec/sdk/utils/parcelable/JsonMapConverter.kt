/*
 * Public Parcelize Parceler for a nullable map of JSON elements. Both reading and writing go
 * through one shared StringJsonParcelConverter, so that class defines the stored format.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import com.google.gson.JsonElement
import com.zennetec.sdk.utils.StringJsonParcelConverter
import kotlinx.android.parcel.Parceler

object JsonMapConverter : Parceler<Map<String, JsonElement>?> {
    /**
     * A single instance is held by the object and reused for every call.
     */
    private val converter = StringJsonParcelConverter()

    override fun create(parcel: Parcel): Map<String, JsonElement>? {
        return converter.fromParcel(parcel)
    }

    override fun Map<String, JsonElement>?.write(
        parcel: Parcel,
        flags: Int
    ) {
        return converter.toParcel(this, parcel)
    }
}
