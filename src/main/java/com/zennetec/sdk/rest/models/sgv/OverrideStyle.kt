/*
 * Parcelable model that Gson maps from the OverrideProperties and Id JSON keys, pairing optional
 * override properties with an id.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OverrideStyle(
    @SerializedName(value = "OverrideProperties")
    var overrideProperties: OverrideProperties?,

    @SerializedName(value = "Id")
    var id: String = ""
) : Parcelable
