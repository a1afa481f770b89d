/*
 * Base model for the cells Gson reads from JSON, keyed by the SerializedName names; each subclass
 * adds its own value and decides through isEmpty when it has nothing to show. getType turns the
 * raw type string into a CellType on every call, while subclasses with a fixed type return a
 * constant instead. equals and hashCode cover all shared fields and require the exact same runtime
 * class, so subclass equals methods call super.equals first and then cast safely.
 * CellsListConverter moves a list of mixed cell subclasses through an Android Parcel, and each
 * element's runtime class picks the wrapper that writes it.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

/**
 * Fields every cell has: id, type name, title, style, the action it runs and its state flags.
 */
public abstract class Cell implements Identifiable {
    @SerializedName("Id")
    String id;

    /**
     * Kept as the raw string; getType converts it on each call and gives null for a name CellType
     * does not know.
     */
    @SerializedName("Type")
    String type;

    @SerializedName("Title")
    String title;

    @SerializedName("IsHidden")
    boolean isHidden;

    @SerializedName("IsModifiedOffline")
    boolean isModifiedOffline;

    @SerializedName("Action")
    ActionModel action;

    @SerializedName("Style")
    Style style;

    public String getId() {
        return id;
    }

    /**
     * The type named in the cell's JSON; subclasses with a fixed type override this.
     */
    public CellType getType() {
        // Null when the raw type is null or matches no constant, so callers must handle a null
        // type.
        return CellType.parse(type);
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public ActionModel getAction() {
        return action;
    }

    public boolean hasValidAction() {
        // A null action gives false without calling isEmpty; an action that is present but empty
        // also counts as invalid.
        return action != null && !action.isEmpty();
    }

    public Style getStyle() {
        return style;
    }

    public abstract boolean isEmpty();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, not instanceof, so a MediaCell never equals a PdfMediaCell with
        // the same fields; subclasses cast after this check passes.
        if (o == null || getClass() != o.getClass()) return false;
        Cell cell = (Cell) o;
        return isHidden == cell.isHidden && isModifiedOffline == cell.isModifiedOffline
                && Objects.equals(id, cell.id) && Objects.equals(type, cell.type)
                && Objects.equals(title, cell.title) && Objects.equals(action, cell.action)
                && Objects.equals(style, cell.style);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares; a field added to one of the two must be added to
        // the other.
        return Objects.hash(id, type, title, isHidden, isModifiedOffline, action, style);
    }

    /**
     * Colours a cell is drawn with.
     */
    public static class Style {
        @SerializedName("FontColor")
        String fontColor;

        @SerializedName("BackgroundColor")
        String backgroundColor;

        public String getFontColor() {
            return fontColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Style style = (Style) o;
            return Objects.equals(fontColor, style.fontColor) && Objects.equals(backgroundColor, style.backgroundColor);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fontColor, backgroundColor);
        }
    }

    /**
     * Writes the list size (-1 for null), then each cell through the wrapper of its own class.
     */
    public static class CellsListConverter implements ParcelConverter<List<Cell>> {

        public static void writeToParcel(List<Cell> input, Parcel parcel) {
            if (input == null) {
                // -1 tells a null list apart from an empty one, which writes 0 and reads back as
                // an empty list.
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(input.size());
            for (Cell cell : input) {
                // Parcels.wrap picks the wrapper by the element's runtime class, so subclass
                // fields travel too.
                parcel.writeParcelable(Parcels.wrap(cell), 0);
            }
        }

        public static List<Cell> readFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // Any negative size reads back as null, not only -1.
            if (size < 0) {
                return null;
            }
            // Example: a list of two cells was written as 2 followed by two parcelables, so this
            // loop reads two and keeps their order.
            List<Cell> cells = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // The class loader lets Android find the wrapper class; unwrap returns the cell
                // held inside it.
                cells.add(Parcels.unwrap(parcel.readParcelable(Cell.class.getClassLoader())));
            }
            return cells;
        }

        @Override
        public void toParcel(List<Cell> input, Parcel parcel) {
            // Both the instance methods and the static pair use the same layout, so data written
            // through one can be read through the other.
            writeToParcel(input, parcel);
        }

        @Override
        public List<Cell> fromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }
    }
}
