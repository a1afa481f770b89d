/*
 * Lets a Parcelize class carry an ActionModel? field. write wraps the model with Parceler's
 * Parcels.wrap and stores it as one Parcelable, and create reads it back and unwraps it.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import kotlinx.android.parcel.Parceler
import org.parceler.Parcels

internal object ActionModelConverter : Parceler<ActionModel?> {
    /**
     * Must read exactly the one Parcelable that write stores, loading it with ActionModel's class
     * loader.
     */
    override fun create(parcel: Parcel): ActionModel? =
        Parcels.unwrap<ActionModel>(parcel.readParcelable<Parcelable>(ActionModel::class.java.classLoader))

    override fun ActionModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
