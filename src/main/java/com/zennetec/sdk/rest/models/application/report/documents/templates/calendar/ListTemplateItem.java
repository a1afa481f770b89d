package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;
import java.util.Objects;

/**
 * An item of a list, calendar or map template: its record id, position, place and buttons.
 */
public class ListTemplateItem extends SGVItem {
    @SerializedName("ItemId")
    String itemId;

    @SerializedName("Position")
    int position;

    @SerializedName("Location")
    Location location;

    @SerializedName("Phone")
    String phone;

    @SerializedName("Description")
    String description;

    @SerializedName("PinColor")
    String pinColor;

    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    transient boolean focused;

    public String getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getPinColor() {
        return pinColor;
    }

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    /**
     * True when one of the item's cells was changed offline.
     */
    public boolean isModifiedOffline() {
        for (Cell cell : getCells()) {
            if (cell != null && cell.isModifiedOffline()) {
                return true;
            }
        }
        return false;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ListTemplateItem that = (ListTemplateItem) o;
        return position == that.position && Objects.equals(itemId, that.itemId)
                && Objects.equals(location, that.location) && Objects.equals(phone, that.phone)
                && Objects.equals(description, that.description) && Objects.equals(pinColor, that.pinColor)
                && Objects.equals(buttons, that.buttons);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), itemId, position, location, phone, description, pinColor, buttons);
    }
}
