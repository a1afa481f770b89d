/*
 * Holds one item of a list, calendar or map template as Gson fills it from JSON, under the keys
 * given in each SerializedName. The focused flag is view state only: it is transient, so Gson
 * neither reads nor writes it, and equals and hashCode leave it out. clone goes through the
 * protected copy constructor, which copies every field, focused included.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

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
    Phone phone;

    @SerializedName("Description")
    String description;

    @SerializedName("PinColor")
    String pinColor;

    @SerializedName("EventType")
    String eventType;

    /**
     * Two items that differ only in focus still compare equal and hash alike.
     */
    transient boolean focused;

    public ListTemplateItem() {
    }

    /**
     * A shallow copy: the clone shares the same Location and Phone objects, so a change made
     * inside one of those objects shows in both items.
     */
    protected ListTemplateItem(ListTemplateItem item) {
        super(item);
        this.itemId = item.itemId;
        this.position = item.position;
        this.location = item.location;
        this.phone = item.phone;
        this.description = item.description;
        this.pinColor = item.pinColor;
        this.eventType = item.eventType;
        this.focused = item.focused;
    }

    @Override
    public ListTemplateItem clone() {
        return new ListTemplateItem(this);
    }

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

    public Phone getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getPinColor() {
        return pinColor;
    }

    /**
     * The kind of event a calendar item is; calendar items are filtered by it.
     */
    public String getEventType() {
        return eventType;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean equals(Object o) {
        // This item's fields are compared only when SGVItem's own equality holds. Position
        // compares by value and the rest through Objects.equals, so two nulls match.
        if (!super.equals(o)) return false;
        ListTemplateItem that = (ListTemplateItem) o;
        return position == that.position && Objects.equals(itemId, that.itemId)
                && Objects.equals(location, that.location) && Objects.equals(phone, that.phone)
                && Objects.equals(description, that.description) && Objects.equals(pinColor, that.pinColor)
                && Objects.equals(eventType, that.eventType);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus the inherited hash, so equal items
        // hash alike.
        return Objects.hash(super.hashCode(), itemId, position, location, phone, description, pinColor, eventType);
    }
}
