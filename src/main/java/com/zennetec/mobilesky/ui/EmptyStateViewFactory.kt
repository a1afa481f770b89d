package com.zennetec.mobilesky.ui

import android.content.Context
import android.view.View
import com.zennetec.mobilesky.ui.theming.ThemeColorKey
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.sdk.layout.SgvViewFactory
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/**
 * Factory responsible for creating empty state views
 */
class EmptyStateViewFactory(private val themeColors: ThemeColors) {

    /**
     * Creates an empty state view from the given model
     *
     * @param emptyStateModel The model containing the empty state data
     * @param context The context to use for creating views
     * @param actionButtonClickListener The listener to notify when an action button is clicked
     * @return The created view, or null if it cannot be created
     */
    fun createEmptyStateView(
        emptyStateModel: EmptyStateModel,
        context: Context?,
        actionButtonClickListener: ActionButtonClickListener): View? {

        // Null is returned in three cases: no context, no item view, or no empty state item. The
        // caller has to handle a missing view.
        if (context == null) {
            return null;
        }
        val itemView = emptyStateModel.itemView ?: return null

        // The view is built before the empty state item is checked. If the item turns out to be
        // null, the built view is dropped.
        val viewFactory = SgvViewFactory.createRootViewSized(
            context,
            itemView.getRootView(),
            SgvViewFactory.MatchMode.MATCH_WIDTH
        )

        // Apply decoration
        emptyStateModel.emptyStateItem?.let { emptyStateItem ->
            viewFactory.applyDecoration(emptyStateItem, ThemeColorKey.buildHexMap(themeColors))

            // Set click handler
            viewFactory.setOnSGVIewClickListener(
                EmptyStateClickHandler(emptyStateItem, actionButtonClickListener)
            )
            // Only a view that has both decoration and a click handler is returned.
            return viewFactory
        }

        // An item view without an empty state item gives no view at all, not an undecorated one.
        return null
    }

    /**
     * Interface for action button click callbacks
     */
    interface ActionButtonClickListener {
        /**
         * Called when an action button is clicked
         */
        fun onActionButtonClicked(actionModel: ActionModel)
    }
}
