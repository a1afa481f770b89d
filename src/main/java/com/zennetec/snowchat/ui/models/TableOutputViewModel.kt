/*
 * Holds a titled table of string cells, with optional column headers, for the table output inline
 * control, plus a mutable flag for whether its dialog is open.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.TableOutputControl
import kotlin.reflect.KClass

class TableOutputViewModel(
    id: Id,
    alignment: Alignment,
    accessibilityString: String,
    val title: String,
    val columnNames: List<String>?,
    val rows: List<List<String>>?
) : InlineViewModel(
    id = id,
    alignment = alignment,
    accessibilityString = accessibilityString
) {
    override val controlClass: KClass<out InlineControl>
        get() = TableOutputControl::class
    var dialogIsShowing: Boolean = false

    fun hasColumnNames(): Boolean {
        // Null and empty header lists both count as having no headers.
        return !columnNames.isNullOrEmpty()
    }

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return this == otherItem
    }
}
