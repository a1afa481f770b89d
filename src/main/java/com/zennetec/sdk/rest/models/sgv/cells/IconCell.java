/*
 * A cell whose content is a single icon resource. Equality and hashing combine that resource with
 * Cell's own checks, and the cell is empty exactly when the resource is null.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconResource;

import java.util.Objects;

/**
 * Cell that contains a {@link IconResource}.
 */
public class IconCell extends Cell {
    @SerializedName("IconResource")
    IconResource iconResource;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // An exact class match is required, so an instance of a subclass never equals an IconCell.
        if (o == null || IconCell.class != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        IconCell iconCell = (IconCell) o;

        return Objects.equals(iconResource, iconCell.iconResource);
    }

    public IconResource getIconResource() {
        return iconResource;
    }

    @Override
    public CellType getType() {
        return CellType.ICON;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), iconResource);
    }

    @Override
    public boolean isEmpty() {
        return iconResource == null;
    }
}
