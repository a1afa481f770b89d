/*
 * Callback for a cell being selected and for a click that also passes the view holding that cell's
 * detail.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.Cell;

public interface CellActionListener {
    void onCellSelected(Cell cell);
    void onCellClicked(Cell cell, View cellDetailContainer);
}
