/*
 * One selectable choice, with display text, a typed payload and optional extras; Moshi reads and
 * writes it through the generated OptionJsonAdapter.
 */
package com.zennetec.snowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option<out T>(
    override val displayValue: String,
    val value: T,
    var selected: Boolean = false,
    var priority: Double? = null,
    var attachment: String? = null,
    var description: String? = null,
    var promoted: Boolean? = null,
) : DisplayValue {
    /**
     * Flips selection in place; because selected is part of data-class equality, toggling changes
     * equals results for any option lists that contain it.
     */
    fun toggle() {
        selected = !selected
    }
}
