/*
 * Request body carrying only the new Title for a favorite.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class RenameFavoriteBody(
    @SerializedName("Title")
    private val title: String
)
