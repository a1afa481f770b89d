package com.zennetec.sdk.impersonation

import com.google.gson.annotations.SerializedName

/**
 * Response holding the signed-in user and the impersonated user, if any.
 */
data class ImpersonateUserResponse(

    @SerializedName("user")
    val user: String? = null,

    @SerializedName("impersonatedUser")
    val impersonatedUser: String? = null
)
