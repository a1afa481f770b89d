/*
 * Holds the EncryptionField and EncryptionTable strings read by Gson from JSON; both are nullable
 * and the pair is Parcelable.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EncryptionContext(
    @SerializedName("EncryptionField")
    val encryptionField: String?,

    @SerializedName("EncryptionTable")
    val encryptionTable: String?
) : Parcelable
