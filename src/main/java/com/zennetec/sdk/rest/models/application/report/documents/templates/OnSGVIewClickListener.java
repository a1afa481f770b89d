package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.layout.SGVCellView;

/**
 * Item type is bound to SGVCellView.
 */
public interface OnSGVIewClickListener<I extends SGVCellView> {

    /**
     * This method is called when an item is clicked.
     * @param item the item that was clicked
     */
    void onItemClicked(I item);
}
