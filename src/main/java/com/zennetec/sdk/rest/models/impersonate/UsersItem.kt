/*
 * Gson-mapped user entry with user name, display name and id, each null when absent from the JSON.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class UsersItem(
    @SerializedName("UserName") val userName: String? = null,
    @SerializedName("DisplayName") val displayName: String? = null,
    @SerializedName("Id") val id: String? = null
)
