/*
 * Holds a report document header as mapped from JSON by Gson: action buttons, an item view, the
 * item view's cells and its UI element styles, exposed through SGVDecorationItem. Equality and
 * hash codes use all four fields, so two headers with the same content count as equal. The fields
 * are package-private and are read and written directly by Header$$Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Header implements SGVDecorationItem {

    /**
     * Buttons and UI element styles start as empty lists when the no-argument constructor is used,
     * but Gson or the parcel reader can still leave them null when the data holds null.
     */
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons = new ArrayList<>();
    @SerializedName("ItemView")
    ItemView itemView;
    @SerializedName("ItemViewCells")
    List<Cell> cells;
    @SerializedName("UIElements")
    List<OverrideStyle> overrideStyle = new ArrayList<>();

    public Header() {
    }

    public Header(ItemView itemView, List<Cell> cells) {
        this.itemView = itemView;
        this.cells = cells;
    }

    @Override
    public List<Cell> getCells() {
        return cells;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyle;
    }

    public ItemView getItemView() {
        return itemView;
    }

    /**
     * Only the item view decides emptiness; a header with buttons or cells but no item view still
     * counts as empty.
     */
    public boolean isEmpty() {
        return itemView == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Header)) return false;
        Header other = (Header) obj;
        return Objects.equals(buttons, other.buttons) &&
                Objects.equals(itemView, other.itemView) &&
                Objects.equals(cells, other.cells) &&
                Objects.equals(overrideStyle, other.overrideStyle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttons, itemView, cells, overrideStyle);
    }

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    /**
     * True as soon as any one cell reports an offline change; null cells give false, and an empty
     * list also gives false.
     */
    public boolean isModifiedOffline() {
        if (cells == null) {
            return false;
        }
        for (Cell cell : cells) {
            if (cell.isModifiedOffline()) {
                return true;
            }
        }
        return false;
    }
}
