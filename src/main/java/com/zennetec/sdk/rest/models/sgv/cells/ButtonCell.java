package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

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
}
