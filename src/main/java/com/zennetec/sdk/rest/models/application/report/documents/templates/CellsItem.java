/*
 * Base for parsed items that carry an id, a raw type string and a list of cells; subclasses supply
 * the embedded form and the embedded templates. The type is kept as the raw JSON string and turned
 * into a CellsItemType by CellsItemType.parse on each call. The nested Converter writes that raw
 * string ahead of the Parceler-wrapped item, so the reader can pick the subclass's class loader
 * before unwrapping.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public abstract class CellsItem implements Identifiable, SGVDecorationItem {

    public static final String KEY_TYPE = "Type";

    /**
     * Has no SerializedName and is set through setRestrictedAccess, yet it still takes part in
     * equals and hashCode.
     */
    boolean restrictedAccess;

    @SerializedName("Id")
    String id;

    @SerializedName(KEY_TYPE)
    String type;

    @SerializedName("Cells")
    List<Cell> cells;

    public CellsItem() {
    }

    /**
     * Shares the source's cells list rather than copying it, so changes to the list's contents
     * show in both items.
     */
    protected CellsItem(CellsItem cellsItem) {
        this.id = cellsItem.id;
        this.type = cellsItem.type;
        this.cells = cellsItem.cells;
        this.restrictedAccess = cellsItem.restrictedAccess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check compares getClass, items of different subclasses never compare equal,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        CellsItem cellsItem = (CellsItem) o;
        return Objects.equals(id, cellsItem.id) &&
                Objects.equals(type, cellsItem.type) &&
                Objects.equals(cells, cellsItem.cells) &&
                Objects.equals(restrictedAccess, cellsItem.restrictedAccess);
    }

    @Override
    public List<Cell> getCells() {
        // A null list gives a new empty list on each call, and that list is not stored; use
        // setCells to attach cells.
        return cells == null ? new ArrayList<>() : cells;
    }

    /**
     * Get the id of this CellsItem.
     *
     * @return the id
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Get the {@link CellsItemType} of this CellsItem.
     *
     * @return the {@link CellsItemType}
     */
    public CellsItemType getType() {
        return CellsItemType.parse(type);
    }

    /**
     * Get the {@link TemplateModel} associated to this CellsItem.
     *
     * @return the {@link TemplateModel}
     */
    public abstract TemplateModel getEmbeddedForm();

    /**
     * Get the {@link EmbeddedTemplate} list associated to this CellsItem.
     *
     * @return the {@link EmbeddedTemplate} list
     */
    public abstract List<EmbeddedTemplate> getEmbeddedTemplates();

    @Override
    public int hashCode() {
        return Objects.hash(id, type, cells, restrictedAccess);
    }

    public boolean isRestrictedAccess() {
        return restrictedAccess;
    }

    /**
     * Set the cells for this Item.
     *
     * @param cells the cells list
     */
    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    public void setRestrictedAccess(boolean restrictedAccess) {
        this.restrictedAccess = restrictedAccess;
    }

    public static class Converter implements ParcelConverter<CellsItem> {
        @Override
        public CellsItem fromParcel(Parcel in) {
            // The type string must come first because it decides which class loader resolves the
            // wrapped parcelable; toParcel writes it in that same order.
            CellsItemType type = CellsItemType.parse(in.readString());
            Parcelable wrapped = in.readParcelable(type.getClassOf().getClassLoader());
            return Parcels.unwrap(wrapped);
        }

        @Override
        public void toParcel(CellsItem input, Parcel parcel) {
            parcel.writeString(input.type);
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }
    }
}
