/*
 * Maps the JSON Version and Scripts fields through Gson into a Parcelable holder; either may be
 * null.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScriptEnvironment(
    @SerializedName("Version")
    val version: String?,

    @SerializedName("Scripts")
    val scripts: List<String>?
) : Parcelable
