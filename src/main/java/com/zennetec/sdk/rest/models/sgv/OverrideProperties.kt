/*
 * Carries per-element override values, namely visibility, text decorator, colours and disabled
 * state, read by Gson and sent between Android components as a Parcelable. The Creator reads
 * fields in the same order writeToParcel writes them, with a 1 or 0 flag ahead of each nullable
 * Boolean and ahead of the decorator. The Boolean getters treat null as false.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.parcelableCreator

data class OverrideProperties(
        @SerializedName("IsHidden") private val isHidden: Boolean?,
        @SerializedName("TextDecorator") var TextDecorator: IconModel? = null,
        @SerializedName("FontColor") var fontColor: String? = null,
        @SerializedName("BackgroundColor") var backgroundColor: String? = null,
        @SerializedName("IsDisabled") private val isDisabled: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverrideProperties> = Creator()
    }

    fun isDisabled(): Boolean {
        return isDisabled ?: false
    }

    fun isHidden(): Boolean {
        return isHidden ?: false
    }

    /**
     * Lets callers tell an explicit false apart from an absent IsHidden, which isHidden() reports
     * as false in both cases.
     */
    fun shouldIsHiddenBeApplied(): Boolean {
        return isHidden != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The colour strings are written with no flag because writeString records null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isHidden != null) {
            dest.writeInt(1)
            dest.writeInt(if (isHidden) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (TextDecorator != null) {
            dest.writeInt(1)
            TextDecorator!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(fontColor)
        dest.writeString(backgroundColor)

        if (isDisabled != null) {
            dest.writeInt(1)
            dest.writeInt(if (isDisabled) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : android.os.Parcelable.Creator<OverrideProperties> {
        override fun createFromParcel(parcel: Parcel): OverrideProperties {
            // Bytes 1,0 give false and a lone 0 gives null, so this consumes one int or two.
            val hidden = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // IconModel's parcelize-generated creator reads the decorator bytes written by its
            // writeToParcel call.
            val textDecorator = if (parcel.readInt() != 0) parcelableCreator<IconModel>().createFromParcel(parcel) else null
            val fontColor = parcel.readString()
            val backgroundColor = parcel.readString()
            val disabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return OverrideProperties(hidden, textDecorator, fontColor, backgroundColor, disabled)
        }

        override fun newArray(size: Int): Array<OverrideProperties?> {
            return arrayOfNulls(size)
        }

    }
}
