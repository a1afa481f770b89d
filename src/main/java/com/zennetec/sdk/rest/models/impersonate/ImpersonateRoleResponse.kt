/*
 * Gson maps the JSON keys named in each annotation onto these nullable fields. Any key missing
 * from the response leaves its field null, so callers must check before use.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class ImpersonateRoleResponse(
    @SerializedName("CanImpersonate") val canImpersonate: Boolean? = null,
    @SerializedName("CurrentUser") val currentUser: String? = null,
    @SerializedName("OriginalUser") val originalUser: String? = null,
    @SerializedName("SessionToken") val sessionToken: String? = null,
    @SerializedName("InactivityTimeout") val inactivityTimeout: Int? = null
)
