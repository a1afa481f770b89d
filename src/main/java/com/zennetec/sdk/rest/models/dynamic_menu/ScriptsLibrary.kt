/*
 * Wraps the MobileUIRules script environment read by Gson in a Parcelable; it is null when that
 * field is absent.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScriptsLibrary(
    @SerializedName("MobileUIRules")
    val mobileUIRules: ScriptEnvironment?
) : Parcelable
