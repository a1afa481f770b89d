/*
 * Holds a server-driven item view parsed by Gson. An item with no root view counts as empty, and
 * equality covers both the id and the root view.
 */
package com.zennetec.sdk.rest.models.sgv;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.Objects;

/**
 * A server-driven view of an item: its id and the root of its view tree.
 */
public class ItemView {
    @SerializedName("Id")
    String id;

    @SerializedName("RootView")
    SGVModel rootView;

    public ItemView() {
    }

    public String getId() {
        return id;
    }

    public SGVModel getRootView() {
        return rootView;
    }

    /**
     * Only the root view decides emptiness; an id alone still leaves the item empty.
     */
    public boolean isEmpty() {
        return rootView == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemView itemView = (ItemView) o;
        return Objects.equals(id, itemView.id) && Objects.equals(rootView, itemView.rootView);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, rootView);
    }
}
