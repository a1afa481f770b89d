/*
 * Models a template made of a header, a list of cells and a footer, on top of the fields
 * BaseTemplateModel holds. getVisibleCells filters the cell list and isEmpty builds on it, so
 * visibility rather than the raw list size decides emptiness.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A template that shows a record as a header and a list of cells, with footer buttons.
 */
public class CellsTemplateModel extends BaseTemplateModel {
    @SerializedName("Header")
    Header header;

    @SerializedName("Cells")
    List<Cell> cells;

    @SerializedName("Footer")
    Footer footer;

    public Header getHeader() {
        return header;
    }

    public List<Cell> getCells() {
        return cells;
    }

    /**
     * The cells that are not hidden, in order.
     */
    public List<Cell> getVisibleCells() {
        // A new list on each call, so adding to it or removing from it leaves cells unchanged. A
        // null cells list gives an empty result.
        List<Cell> visible = new ArrayList<>();
        if (cells != null) {
            for (Cell cell : cells) {
                if (cell != null && !cell.isHidden()) {
                    visible.add(cell);
                }
            }
        }
        return visible;
    }

    public Footer getFooter() {
        return footer;
    }

    @Override
    public boolean isEmpty() {
        // For example, a cells list holding one hidden cell and one null, with no header, counts
        // as empty. A single visible cell makes it non-empty.
        return getVisibleCells().isEmpty() && (header == null || header.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // CellsTemplateModel.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CellsTemplateModel that = (CellsTemplateModel) o;
        return Objects.equals(header, that.header) && Objects.equals(cells, that.cells) && Objects.equals(footer, that.footer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), header, cells, footer);
    }
}
