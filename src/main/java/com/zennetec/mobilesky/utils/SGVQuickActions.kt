package com.zennetec.mobilesky.utils

import com.zennetec.mobilesky.ui.homepage.HomepageActionListener
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

/**
 * SGVQuickActions class for handling quick action buttons and menu actions associated with SGV models.
 *
 * This class manages the resolution and execution of quick action buttons and context menus
 * of SGV button models.
 *
 * @param sgvModel The SGV model to process (can be null)
 * @param cells List of cells associated with the SGV
 * @param actionButtons List of action button models (can be null)
 */
class SGVQuickActions(
    private val sgvModel: SGVModel?,
    cells: List<Cell>,
    actionButtons: List<ActionButtonModel>?
) : ButtonCellResolver(cells, actionButtons) {

    // =========================================================================
    // PUBLIC API
    // =========================================================================

    fun showQuickActions(
        homepageActionListener: HomepageActionListener,
        showButtonsListener: QuickActionsFragment.ShowButtonsListener?
    ) {
        // The item is always null here, and the listener ignores it.
        handleContextMenu(
            sgItem = null,
            listener = { actionModel, _ -> homepageActionListener.onAction(actionModel) },
            callback = showButtonsListener
        )
    }

    fun showItemQuickActions(
        sgItem: SGVItem,
        listener: (ActionModel, SGVItem?) -> Unit,
        callback: QuickActionsFragment.ShowButtonsListener?
    ) {
        handleContextMenu(sgItem, listener, callback)
    }

    fun showContextActions(listener: (ActionModel, SGVItem?) -> Unit) {
        handleContextMenu(null, listener, null)
    }

    fun showContextActionsWithCallback(
        listener: (ActionModel, SGVItem?) -> Unit,
        callback: QuickActionsFragment.ShowButtonsListener?
    ) {
        handleContextMenu(null, listener, callback)
    }

    // =========================================================================
    // CORE LOGIC - Context Menu and Action Button Handling
    // =========================================================================

    /**
     * Core logic for handling context menu and action button resolution.
     * Context menus take precedence over direct action buttons.
     */
    private fun handleContextMenu(
        sgItem: SGVItem?,
        listener: (ActionModel, SGVItem?) -> Unit,
        callback: QuickActionsFragment.ShowButtonsListener?
    ) {
        // Returns silently when the model is not a button model or its cell is absent from the
        // list.
        val buttonSGVModel = sgvModel as? ButtonSGVModel ?: return
        val cell = findCellById(buttonSGVModel.cellId) ?: return
        val contextMenu = buttonSGVModel.contextMenu

        // Priority 1: Context menu with valid items
        val menuItems = contextMenu?.menuItems?.takeIf { it.isNotEmpty() }

        // A menu is shown only when a callback exists. Callers that pass a null callback, such as
        // showContextActions, always fall through to the direct action button, even when the model
        // has menu items. An empty menu list counts as no menu.
        if (menuItems != null && callback != null) {
            // Resolve context menu and show it
            resolveMenuActions(menuItems, callback::onShowButtons)
        } else {
            // Priority 2: Direct action button on SGV
            invokeActionButton(cell, sgItem, listener)
        }
    }

    // =========================================================================
    // HELPER METHODS - Atomic operations for quick actions
    // =========================================================================

    /**
     * Finds a cell by its ID in the current context.
     */
    private fun findCellById(cellId: String?): Cell? {
        // If cell IDs repeat, the first match wins.
        return cells.firstOrNull { it.id == cellId }
    }

    /**
     * Invokes an action button for a given cell.
     */
    private fun invokeActionButton(
        cell: Cell,
        sgItem: SGVItem?,
        listener: (ActionModel, SGVItem?) -> Unit
    ) {
        // Does nothing when no button is found for the cell or the button has no action model.
        findActionButton(cell.id)?.actionModel?.let { actionModel ->
            listener(actionModel, sgItem)
        }
    }

    /**
     * Resolves a list of SGV models into action buttons.
     */
    private fun resolveMenuActions(
        items: List<SGVModel>?,
        callback: (List<ActionButtonModel>) -> Unit
    ) {
        val actions = mutableListOf<ActionButtonModel>()

        items?.let { models ->
            val itemCells = filterCellsBySgModels(models)
            itemCells?.forEach { cell ->
                resolveActionButton(cell.id)?.let { actions.add(it) }
            }
        }

        // When no menu item resolves to a button, the callback is skipped. The direct action
        // button is not tried either, so nothing happens.
        if (actions.isNotEmpty()) {
            callback(actions)
        }
    }

}
