/*
 * Holds a Gson-deserialized page of users with a total count and a NextStart value. Absent JSON
 * keys stay null.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class ImpersonateListResponse(
    @SerializedName("TotalAvailable") val totalAvailable: Int? = null,
    @SerializedName("NextStart") val nextStart: Int? = null,
    @SerializedName("Users") val users: List<UsersItem>? = null
)
