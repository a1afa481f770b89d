package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * Template stays null when the "Template" key is absent.
 */
data class Content(
        @SerializedName("Template")
        val template: Template? = null
)
