/*
 * Holds one swipe-menu button's context (view holder, listener, item, button and side) so that a
 * single click can be routed back to SgvAdapter.SgvViewHolder.onButtonClick. The adapter uses it
 * for the first button slot on each swipe side, and all fields are fixed at construction.
 */
package com.zennetec.mobilesky.ui.documents.templates.sgv;

import android.view.View;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

/**
 * Helper class for click listeners on action buttons
 */
public final class ActionClickListener implements View.OnClickListener {

    public final SgvAdapter.SgvViewHolder holder;
    public final SgvAdapter.ItemActionListener callback;
    public final SGVItem item;
    public final ActionButtonModel button;
    public final SgvAdapter.SwipeSide side;

    public ActionClickListener(
            SgvAdapter.SgvViewHolder holder,
            SgvAdapter.ItemActionListener callback,
            SGVItem item,
            ActionButtonModel button,
            SgvAdapter.SwipeSide side) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
        this.button = button;
        this.side = side;
    }

    @Override
    public void onClick(View view) {
        // The holder closes its swipe layout before the callback runs, and it reports the side
        // label only when callback is non-null.
        holder.onButtonClick(callback, item, button, side, view);
    }
}
