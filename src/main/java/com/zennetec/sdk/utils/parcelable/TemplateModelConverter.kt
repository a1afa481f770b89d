/*
 * Lets a Parcelize class carry a TemplateModel? field. write stores the model as a Parcels-wrapped
 * Parcelable, and create unwraps it.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import kotlinx.android.parcel.Parceler
import org.parceler.Parcels

internal object TemplateModelConverter : Parceler<TemplateModel?> {
    /**
     * The model's class loader lets readParcelable find the wrapper class.
     */
    override fun create(parcel: Parcel): TemplateModel? =
        Parcels.unwrap<TemplateModel>(
            parcel.readParcelable<Parcelable>(TemplateModel::class.java.classLoader)
        )

    override fun TemplateModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
