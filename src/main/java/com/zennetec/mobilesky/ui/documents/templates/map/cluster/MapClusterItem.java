/*
 * Holds marker data for one map item for the maps-utils clustering library: a fixed position, plus
 * a title, description, color, item index and focus flag set after construction.
 * MapClusterRenderer reads the color and focus flag to choose and tint icons.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import com.google.android.gms.maps.model.LatLng;

public class MapClusterItem implements com.google.maps.android.clustering.ClusterItem {
    /**
     * The position is final, so placing an item elsewhere needs a new instance.
     */
    private final LatLng position;
    private String title;
    private String description;
    private int color;
    private int itemIndex;
    private boolean focused;

    public MapClusterItem(LatLng position) {
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The snippet is discarded, and getSnippet always returns null.
     */
    public void setSnippet(String snippet) {
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
