/*
 * Models a header parsed by Gson with an optional action button, a title and a search
 * configuration. The button is filtered on read so that callers see a hidden button as no button
 * at all, while the raw value is still parceled and printed. Parceling writes a presence flag and
 * the button, then the title string, then a flag and the search config, and the Parcel constructor
 * reads that same sequence.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

data class AlpHeaderModel(
    @SerializedName("Button")
    private var rawActionButtonModel: ActionButtonModel?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("SearchConfig")
    var globalSearchConfigModel: GlobalSearchConfigModel?
) : Parcelable {

    /**
     * Returns null when the button is missing or isHidden() reports true, and the button itself
     * otherwise.
     */
    val actionButtonModel
        get() = rawActionButtonModel.run {
            if (this == null || this.isHidden()) {
                null
            } else {
                this
            }
        }

    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() != 0) {
                ActionButtonModel.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.run {
            if (readInt() != 0) {
                GlobalSearchConfigModel.CREATOR.createFromParcel(parcel)
            } else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The !! is needed because a var property cannot be smart-cast after its null check,
            // even though it was just tested.
            if (rawActionButtonModel != null) {
                writeInt(1)
                rawActionButtonModel!!.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            writeString(title)
            if (globalSearchConfigModel != null) {
                writeInt(1)
                globalSearchConfigModel!!.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AlpHeaderModel(actionButtonModel=$rawActionButtonModel, title=$title, " +
            "globalSearchConfigModel=$globalSearchConfigModel)"
    }

    companion object CREATOR : Parcelable.Creator<AlpHeaderModel> {
        override fun createFromParcel(parcel: Parcel): AlpHeaderModel {
            return AlpHeaderModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
