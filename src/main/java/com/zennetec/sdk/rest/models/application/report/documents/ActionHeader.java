/*
 * Holds a form header's item view, cells, buttons and tap action. Gson reads these from JSON
 * through the SerializedName keys, and ActionHeader$$Parcelable sets each field directly, which is
 * why the fields are package-private and a no-argument constructor exists. Building from a Header
 * copies its view, cells and buttons but leaves actionModel null. isEmpty and isModifiedOffline
 * summarise the content, and equals and hashCode compare all four fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;
import java.util.Objects;

/**
 * The header of a form screen, taken from the header of its first cells template: the item view,
 * its cells, the buttons and the action run when the header is tapped.
 */
public class ActionHeader implements com.zennetec.sdk.rest.models.sgv.SGVDecorationItem {
    @SerializedName("ItemView")
    ItemView itemView;

    @SerializedName("ItemViewCells")
    List<Cell> cells;

    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    @SerializedName("Action")
    ActionModel actionModel;

    /**
     * Used by Gson and by the parcel reader, which both set the fields directly afterwards.
     */
    public ActionHeader() {
    }

    /**
     * actionModel is not set here and stays null.
     */
    public ActionHeader(Header header) {
        this.itemView = header.getItemView();
        this.cells = header.getCells();
        this.buttons = header.getButtons();
    }

    public ItemView getItemView() {
        return itemView;
    }

    public List<Cell> getCells() {
        return cells;
    }

    /**
     * An action header overrides none of its view's styles.
     */
    public List<com.zennetec.sdk.rest.models.sgv.OverrideStyle> getOverrideStyles() {
        return java.util.Collections.emptyList();
    }

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    /**
     * Only the item view decides emptiness, and cells and buttons are ignored. A header with
     * buttons but a null itemView therefore counts as empty.
     */
    public boolean isEmpty() {
        return itemView == null || itemView.isEmpty();
    }

    /**
     * Returns true as soon as any cell reports an offline change. A null cell list counts as
     * unmodified.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ActionHeader.
        if (o == null || getClass() != o.getClass()) return false;
        ActionHeader that = (ActionHeader) o;
        return Objects.equals(itemView, that.itemView) && Objects.equals(cells, that.cells)
                && Objects.equals(buttons, that.buttons) && Objects.equals(actionModel, that.actionModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemView, cells, buttons, actionModel);
    }
}
