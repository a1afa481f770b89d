package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A text cell shown as a button. The button id names the action button of the report that it
 * runs, and the order sorts the button cells of an item.
 */
public class ButtonCell extends TextCell implements IButtonCell {
    @SerializedName("ButtonId")
    String buttonId;

    @SerializedName("Order")
    int order;

    @SerializedName("ListItemIdFieldId")
    String listItemIdFieldId;

    @SerializedName("ValueFieldId")
    String valueFieldId;

    public String getButtonId() {
        return buttonId;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String getListItemIdFieldId() {
        return listItemIdFieldId;
    }

    @Override
    public String getValueFieldId() {
        return valueFieldId;
    }

    @Override
    public CellType getType() {
        return CellType.BUTTON;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonCell) || !super.equals(o)) return false;
        ButtonCell that = (ButtonCell) o;
        return order == that.order
                && Objects.equals(buttonId, that.buttonId)
                && Objects.equals(listItemIdFieldId, that.listItemIdFieldId)
                && Objects.equals(valueFieldId, that.valueFieldId);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hash(buttonId, order, listItemIdFieldId, valueFieldId);
    }
}
