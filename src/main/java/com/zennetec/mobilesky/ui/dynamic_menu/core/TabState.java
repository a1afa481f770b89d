/*
 * Value object for the menu: the tab list plus the tab bar color, compared on both.
 * DynamicMenuManager uses this comparison to skip posting a state equal to the current one.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the tabs and the tab bar color used to set the menu
 */
class TabState {

    private List<Tab> tabs = new ArrayList<>();

    private int color;

    TabState(
            int color
    ) {
        this.color = color;
    }

    /**
     * Returns the live list, not a copy; DynamicMenuManager fills it by adding tabs during its
     * reduce.
     */
    List<Tab> getTabs() {
        return tabs;
    }

    int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TabState.class != o.getClass()) return false;
        TabState tabState = (TabState) o;
        // List equality compares element by element in order, so the same tabs in a different
        // order make the states unequal.
        return color == tabState.color && Objects.equals(tabs, tabState.tabs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, tabs);
    }
}
