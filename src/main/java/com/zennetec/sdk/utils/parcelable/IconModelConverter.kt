/*
 * Lets a Parcelize class carry an IconModel? field. The model is stored as one Parcelable made by
 * Parcels.wrap and is restored with Parcels.unwrap.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.android.parcel.Parceler
import org.parceler.Parcels

internal object IconModelConverter : Parceler<IconModel?> {
    /**
     * The model's class loader is used to find the wrapper class when reading.
     */
    override fun create(parcel: Parcel): IconModel? = Parcels.unwrap<IconModel>(
        parcel.readParcelable<Parcelable>(IconModel::class.java.classLoader)
    )

    override fun IconModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
