/*
 * Turns a tap on an empty-state cell into a context-action menu built from the tapped cell's model
 * and the item's cells and buttons, then forwards the chosen action to the listener.
 */
package com.zennetec.mobilesky.ui

import com.zennetec.mobilesky.utils.SGVQuickActions
import com.zennetec.sdk.layout.SGVCellView
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener

/**
 * Class that handles click events for empty state views
 */
class EmptyStateClickHandler(
    private val emptyStateItem: EmptyStateItem,
    private val actionButtonClickListener: EmptyStateViewFactory.ActionButtonClickListener)
    : OnSGVIewClickListener<SGVCellView> {

    override fun onItemClicked(item: SGVCellView) {
        // The second lambda argument is ignored; only the selected action model reaches the
        // listener.
        SGVQuickActions(
            item.model,
            emptyStateItem.cells,
            emptyStateItem.buttons
        ).showContextActions { actionModel, _ ->
            actionButtonClickListener.onActionButtonClicked(actionModel)
        }
    }
}
