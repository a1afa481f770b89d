package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.IButtonCell
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

/**
 * This class offers utility methods for working with buttons in reports.
 */
open class ButtonCellResolver(
    val cells: List<Cell>,
    private val actionButtons: List<ActionButtonModel>?
) {

    /**
     * Find a visible button cell with the given id within the cells.
     */
    private fun findButtonCell(buttonCellId: String): ButtonCell? {
        // Hidden cells and cells that are not IButtonCell never match. A matching IButtonCell is
        // expected to be a ButtonCell, or the cast throws.
        return cells
            .firstOrNull { cell ->
                cell.id == buttonCellId && cell is IButtonCell && !cell.isHidden
            }?.let { it as ButtonCell }
    }

    /**
     * Find the ActionButton in the list of actionButtons, using the ButtonCell's buttonId.
     */
    fun findActionButton(buttonCellId: String): ActionButtonModel? {
        val buttonCell = findButtonCell(buttonCellId) ?: return null
        // Copied to a local so the null check holds for the lookup below.
        val buttons = actionButtons
        if (buttons == null || buttons.isEmpty()) return null
        // With duplicate ids, the first action button in the list wins.
        return buttons.firstOrNull { it.id == buttonCell.buttonId }
    }

    /**
     * Find the ActionButton and combine with ButtonCell's value and icon
     */
    fun resolveActionButton(buttonCellId: String): ActionButtonModel? {
        val buttonCell = findButtonCell(buttonCellId) ?: return null
        // Returns null if the cell is hidden or has no action button. Otherwise the cell's value
        // and icon replace the model's.
        return findActionButton(buttonCellId)?.copy(
            title = buttonCell.value,
            iconModel = buttonCell.icon
        )
    }

    /**
     * Return the button cells, sorted by order, that have a matching SGModel.
     */
    fun filterCellsBySgModels(sgModels: List<SGVModel>): List<Cell> {
        // Hidden button cells are kept here. The sort is stable, so cells with equal order keep
        // their list order.
        return cells
            .filterIsInstance<ButtonCell>()
            .sortedWith(OrderComparator())
            .filter { button -> sgModels.any { it.id == button.id } }
    }

    /**
     * Simple comparator for sorting buttons by order in ascending order.
     */
    private class OrderComparator : Comparator<ButtonCell> {
        override fun compare(o1: ButtonCell, o2: ButtonCell): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
