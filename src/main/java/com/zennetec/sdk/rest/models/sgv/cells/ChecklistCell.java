/*
 * Checklist cell model: Gson fills the item list and two field ids, which the IButtonCell methods
 * expose to the code that writes a ticked item back. The type is fixed to CHECKLIST whatever the
 * raw type string says. Equality adds the items and both field ids to the inherited fields; the
 * transient timestamp and fulfilled flag are not compared.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A cell with a list of items to tick. A change is written back as the item id and its new value;
 * the timestamp and fulfilled flag are kept on the client only.
 */
public class ChecklistCell extends ConditionCell implements IButtonCell {
    @SerializedName("Items")
    List<Item> items = new ArrayList<>();

    @SerializedName("ListItemIdFieldId")
    String listItemIdFieldId;

    @SerializedName("ValueFieldId")
    String valueFieldId;

    /**
     * Gson skips transient fields, so this is never read from or written to JSON and starts at 0.
     */
    transient long timestamp;

    public List<Item> getItems() {
        return items;
    }

    @Override
    public String getListItemIdFieldId() {
        return listItemIdFieldId;
    }

    @Override
    public String getValueFieldId() {
        return valueFieldId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public CellType getType() {
        // Overrides the parsed raw type, so a checklist cell reports CHECKLIST even if its Type
        // string differs.
        return CellType.CHECKLIST;
    }

    @Override
    public boolean isEmpty() {
        // Only the number of items counts here; a list whose items are all unchecked is not empty.
        return items == null || items.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already rejected null and other classes, so the cast cannot fail.
        if (!super.equals(o)) return false;
        ChecklistCell that = (ChecklistCell) o;
        return Objects.equals(items, that.items) && Objects.equals(listItemIdFieldId, that.listItemIdFieldId)
                && Objects.equals(valueFieldId, that.valueFieldId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items, listItemIdFieldId, valueFieldId);
    }

    /**
     * One entry of the checklist.
     */
    public static class Item {
        @SerializedName("Id")
        String id;

        @SerializedName("Label")
        String label;

        /**
         * setChecked changes this flag and with it equals and hashCode, so an Item must not be
         * changed while it is a key in a hash-based collection.
         */
        @SerializedName("IsChecked")
        boolean checked;

        /**
         * setChecked changes the checked flag whether or not this is true.
         */
        @SerializedName("AllowChangeState")
        boolean allowChangeState;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isAllowChangeState() {
            return allowChangeState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Item item = (Item) o;
            return checked == item.checked && allowChangeState == item.allowChangeState
                    && Objects.equals(id, item.id) && Objects.equals(label, item.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, label, checked, allowChangeState);
        }
    }
}
