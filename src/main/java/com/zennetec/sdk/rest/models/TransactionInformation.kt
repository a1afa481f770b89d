package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds a transaction's [transactionId] and its [transactionMetrics].
 */
data class TransactionInformation(

    @SerializedName("TransactionId")
    val transactionId: String?,

    @SerializedName("Metrics")
    val transactionMetrics: TransactionMetrics?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(transactionId)
        // The flag is written before the inline metrics so the reader knows whether to call
        // TransactionMetrics.CREATOR. Null metrics take one int.
        parcel.writeInt(if (transactionMetrics != null) 1 else 0)
        transactionMetrics?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns a deep copy of the current [TransactionInformation] object, including a deep copy
     * of the associated [TransactionMetrics] object.
     *
     * @return A new [TransactionInformation] object with the same values as the current one, and
     *   its own instance of [TransactionMetrics].
     */
    fun deepCopy(): TransactionInformation {
        // transactionId is an immutable String and can be shared. Null metrics stay null.
        return TransactionInformation(
            transactionId = transactionId,
            transactionMetrics = transactionMetrics?.copy()
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionInformation> {
            // This reads in the same order as writeToParcel: the id, then the flag, then the
            // metrics only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): TransactionInformation {
                val transactionId = parcel.readString()
                val transactionMetrics = if (parcel.readInt() != 0) {
                    TransactionMetrics.CREATOR.createFromParcel(parcel)
                } else null
                return TransactionInformation(transactionId, transactionMetrics)
            }

            override fun newArray(size: Int): Array<TransactionInformation?> = arrayOfNulls(size)
        }
    }
}
