/*
 * Holds the counts and times of one transaction under their JSON keys for Gson, and passes them
 * between Android components as a Parcelable. writeToParcel writes the thirteen values in
 * declaration order, and CREATOR reads them back in that same order into the constructor's
 * positional arguments, so the two lists must change together. Every field is a nullable Int. Only
 * sqlCount has no default, so code that constructs this class must pass it.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Server-side figures of one transaction, as the instance reports them.
 */
data class TransactionMetrics(
    @SerializedName("SqlCount")
    val sqlCount: Int?,
    @SerializedName("SessionWaitTime")
    val sessionWaitTime: Int? = null,
    @SerializedName("TotalWaitTime")
    val totalWaitTime: Int? = null,
    @SerializedName("TransactionNumber")
    val transactionNumber: Int? = null,
    @SerializedName("TransactionProcessingTime")
    val transactionProcessingTime: Int? = null,
    @SerializedName("NetworkTime")
    val networkTime: Int? = null,
    @SerializedName("ResponseTime")
    val responseTime: Int? = null,
    @SerializedName("SqlTime")
    val sqlTime: Int? = null,
    @SerializedName("BusinessRuleTime")
    val businessRuleTime: Int? = null,
    @SerializedName("BusinessRuleCount")
    val businessRuleCount: Int? = null,
    @SerializedName("CpuTime")
    val cpuTime: Int? = null,
    @SerializedName("AclTime")
    val aclTime: Int? = null,
    @SerializedName("SemaphoreWaitTime")
    val semaphoreWaitTime: Int? = null
) : Parcelable {

    /**
     * writeValue writes a type tag before each value, so a null field comes back as null rather
     * than as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sqlCount)
        parcel.writeValue(sessionWaitTime)
        parcel.writeValue(totalWaitTime)
        parcel.writeValue(transactionNumber)
        parcel.writeValue(transactionProcessingTime)
        parcel.writeValue(networkTime)
        parcel.writeValue(responseTime)
        parcel.writeValue(sqlTime)
        parcel.writeValue(businessRuleTime)
        parcel.writeValue(businessRuleCount)
        parcel.writeValue(cpuTime)
        parcel.writeValue(aclTime)
        parcel.writeValue(semaphoreWaitTime)
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionMetrics> {
            // Each readValue returns the next tagged value, and as? Int turns null, or any value
            // that is not an Int, into null instead of throwing. The thirteenth read lands in
            // semaphoreWaitTime only because writeToParcel wrote that value last.
            override fun createFromParcel(parcel: Parcel): TransactionMetrics =
                TransactionMetrics(parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Int::class.java.classLoader) as? Int)

            // The slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<TransactionMetrics?> = arrayOfNulls(size)
        }
    }
}
