/*
 * Holds one icon entry that Gson fills from the JSON keys Id, Title, Action and Icon; count has no
 * annotation, so Gson maps it by its field name. The class also moves between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order and the CREATOR companion
 * reads them back in that same order. The action and icon fields go through their converter
 * objects in both directions.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.ActionModelConverter
import com.zennetec.sdk.utils.parcelable.IconModelConverter

data class AlpIconModel(
    @SerializedName("Id") private val rawId: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Action") val actionModel: ActionModel?,
    @SerializedName("Icon") val iconModel: IconModel?,
    var count: String?
) : Identifiable, Parcelable {
    /**
     * A missing Id becomes an empty string, so Identifiable callers never receive null.
     */
    override fun getId(): String =
        rawId ?: ""

    override fun toString(): String {
        return "AlpIconModel(id=$rawId, title=$title, actionModel=$actionModel, iconModel=$iconModel, count=$count)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel carries no field tags, so the write order (id, title, action, icon, count) must
     * match createFromParcel exactly. Reordering either side shifts every later read onto the
     * wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawId)
        parcel.writeString(title)
        with(ActionModelConverter) { actionModel.write(parcel, flags) }
        with(IconModelConverter) { iconModel.write(parcel, flags) }
        parcel.writeString(count)
    }

    companion object CREATOR : Parcelable.Creator<AlpIconModel> {
        override fun createFromParcel(parcel: Parcel): AlpIconModel {
            return AlpIconModel(
                parcel.readString(),
                parcel.readString(),
                ActionModelConverter.create(parcel),
                IconModelConverter.create(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlpIconModel?> {
            return arrayOfNulls(size)
        }
    }
}
