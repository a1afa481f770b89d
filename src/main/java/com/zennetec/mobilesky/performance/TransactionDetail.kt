/*
 * Holds one recorded request or metric and can be passed through Parcels. It carries a path, a
 * duration, a web-transaction flag, an optional id and optional transaction information. The
 * no-argument copy() builds a new instance and calls deepCopy on transactionInformation instead of
 * sharing the reference. The data class copy with arguments is still available.
 */
package com.zennetec.mobilesky.performance

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.TransactionInformation

data class TransactionDetail(
    val path: String,
    val duration: Long,
    val isWebTransaction: Boolean = false,
    val transactionId: String? = null,
    var transactionInformation: TransactionInformation? = null
) : Parcelable {

    fun copy() = TransactionDetail(path,
        duration,
        isWebTransaction,
        transactionId,
        transactionInformation?.deepCopy())

    /** Parcelable support  */

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the exact order createFromParcel reads them, and the boolean is stored
     * as the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(duration)
        parcel.writeInt(if (isWebTransaction) 1 else 0)
        parcel.writeString(transactionId)
        parcel.writeParcelable(transactionInformation, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetail> {
        override fun createFromParcel(parcel: Parcel): TransactionDetail {
            // path is non-null, so a null read here throws.
            val path = parcel.readString()!!
            val duration = parcel.readLong()
            val isWebTransaction = parcel.readInt() != 0
            val transactionId = parcel.readString()
            // Uses this class's class loader to resolve the nested TransactionInformation; a null
            // value written earlier reads back as null.
            val transactionInformation = parcel.readParcelable<TransactionInformation>(TransactionDetail::class.java.classLoader)
            return TransactionDetail(path, duration, isWebTransaction, transactionId, transactionInformation)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<TransactionDetail?> = arrayOfNulls(size)
    }
}
