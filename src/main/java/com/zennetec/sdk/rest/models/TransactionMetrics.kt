package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Server-side figures of one transaction, as the instance reports them.
 */
data class TransactionMetrics(
    @SerializedName("SqlCount")
    val sqlCount: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sqlCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionMetrics> {
            override fun createFromParcel(parcel: Parcel): TransactionMetrics =
                TransactionMetrics(parcel.readValue(Int::class.java.classLoader) as? Int)

            override fun newArray(size: Int): Array<TransactionMetrics?> = arrayOfNulls(size)
        }
    }
}
