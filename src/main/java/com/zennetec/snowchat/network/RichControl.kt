/*
 * A control with an optional UI type string and a required INPUT or OUTPUT kind.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichControl(
        val uiTypeString: String?,
        val type: Type) : ControlType() {
    enum class Type {
        INPUT,
        OUTPUT
    }
}
