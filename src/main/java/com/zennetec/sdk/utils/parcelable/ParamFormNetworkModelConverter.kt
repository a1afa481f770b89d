/*
 * Lets a Parcelize class carry a ParamFormNetworkModel? field. write stores the model as one
 * Parcelable produced by Parcels.wrap, and create reads that Parcelable back and unwraps it.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import kotlinx.android.parcel.Parceler
import org.parceler.Parcels

internal object ParamFormNetworkModelConverter : Parceler<ParamFormNetworkModel?> {
    /**
     * The model's class loader is used to resolve the wrapper while reading.
     */
    override fun create(parcel: Parcel): ParamFormNetworkModel? =
        Parcels.unwrap<ParamFormNetworkModel>(
            parcel.readParcelable<Parcelable>(ParamFormNetworkModel::class.java.classLoader)
        )

    override fun ParamFormNetworkModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
