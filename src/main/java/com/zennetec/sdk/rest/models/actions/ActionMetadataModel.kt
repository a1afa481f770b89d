/*
 * Holds an action's description parsed by Gson from keys such as Id, Form and OfflineScripts, and
 * passes it through an Android Parcel. writeToParcel and CREATOR.createFromParcel handle the
 * fields in the same fixed order: the three strings, a flag plus the visualization, the form via
 * ParamFormNetworkModelConverter, a flag plus count plus the scripts, then the offline flag.
 * ActionVisualization and OfflineScript write and read themselves inside this stream, so a change
 * to either side must be mirrored on the other.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.utils.parcelable.ParamFormNetworkModelConverter

data class ActionMetadataModel(
    @SerializedName("Id")
    var id: String?,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("tabId")
    var tabId: String?,

    @SerializedName("Visualization")
    var visualization: ActionVisualization?,

    @SerializedName("Form")
    var paramFormNetworkModel: ParamFormNetworkModel?,

    @SerializedName("OfflineScripts")
    var offlineScripts: List<OfflineScript>?,

    @SerializedName("AvailableOffline")
    var isAvailableOffline: Boolean = false,
) : Parcelable {
    /**
     * Only the first section's fields are exposed; a missing form, no sections or null fields all
     * give an empty list, never null.
     */
    val paramFields: List<ParamFieldModel>
        get() = paramFormNetworkModel?.sections?.getOrNull(0)?.fields ?: emptyList()


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionMetadataModel> {
            override fun createFromParcel(parcel: Parcel) =
                ActionMetadataModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // A non-zero int written just before marks that a visualization follows;
                        // zero yields null and reads nothing more for this field.
                        ActionVisualization.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    ParamFormNetworkModelConverter.create(parcel),
                    if (parcel.readInt() != 0) {
                        // The count comes before the scripts, so List(n) calls the creator n times
                        // in stream order; a count of 2 consumes two pairs of strings.
                        List(parcel.readInt()) { OfflineScript.CREATOR.createFromParcel(parcel) }
                    } else {
                        null
                    },
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<ActionMetadataModel>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(tabId)

            if (visualization != null) {
                writeInt(1)
                visualization!!.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }

            // The form sits between the visualization and the scripts, the same point where
            // createFromParcel asks the converter to read it.
            with(ParamFormNetworkModelConverter) { paramFormNetworkModel.write(parcel, flags) }

            if (offlineScripts != null) {
                writeInt(1)
                writeInt(offlineScripts!!.size)

                offlineScripts!!.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }

            writeInt(if (isAvailableOffline) 1 else 0)
        }
    }
}
