package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds an instance name and id, read from JSON by Gson and passed between Android components as a
 * Parcelable; equality and hashing use both fields, with a null field hashing to 0.
 */
data class InstanceProperties @JvmOverloads constructor(@SerializedName("name") val name: String? = null, @SerializedName("id") val id: String? = null): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InstanceProperties) return false

        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * No file descriptors are written into the parcel, so the flags are 0.
     */
    override fun describeContents()  = 0

    /**
     * Fields are written name then id; createFromParcel must read them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstanceProperties> = object : Parcelable.Creator<InstanceProperties> {
            override fun createFromParcel(source: Parcel) = InstanceProperties(
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<InstanceProperties?> = arrayOfNulls(size)
        }
    }
}
