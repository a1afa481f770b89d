/*
 * Holds the tab bar configuration read by Gson: the tab colour from "TabsColor", the quick-actions
 * menu colour and the list of tabs. Equality and hashing cover all three fields, while getTabs
 * never returns null.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TabBarModel {
    @SerializedName("TabsColor")
    String color;
    @SerializedName("QuickActionsMenuColor")
    String quickActionsMenuColor;
    @SerializedName("Tabs")
    List<TabModel> tabs;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null ||TabBarModel.class != object.getClass()) {
            return false;
        }

        TabBarModel tabBarModel = (TabBarModel)object;
        // True only when color, tabs and quickActionsMenuColor are all equal; a null tabs list and
        // an empty one are not equal here, even though getTabs returns an empty list for both.
        return !(!Objects.equals(color, tabBarModel.color) ||
                 !Objects.equals(tabs, tabBarModel.tabs) ||
                 !Objects.equals(quickActionsMenuColor, tabBarModel.quickActionsMenuColor));
    }

    public String getColor() {
        return color;
    }

    public String getQuickActionsMenuColor() { return quickActionsMenuColor; }

    /**
     * A null list comes back as the immutable Collections.emptyList(), so callers can iterate
     * without a null check but cannot add to that result; a non-null list is returned directly, so
     * changes to it affect this model.
     */
    public List<TabModel> getTabs() {
        if(tabs != null) {
            return tabs;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal bars' hash codes equal.
        return Objects.hash(this.color, this.tabs, this.quickActionsMenuColor);
    }

    public void setColor(String color) { this.color = color; }

    /**
     * The given list is kept as is, and null is allowed; getTabs then reports an empty list.
     */
    public void setTabs(List<TabModel> tabs) { this.tabs = tabs; }
}
