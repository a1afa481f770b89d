/*
 * Extends the text view model with a disabled flag and an optional context menu, both read by
 * Gson, and reports SGVType.BUTTON.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A button that runs the action of one cell.
 */
public class ButtonSGVModel extends TextSGVModel {
    @SerializedName("IsDisabled")
    boolean isDisabled;

    @SerializedName("ContextMenu")
    com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel contextMenu;

    public com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel getContextMenu() {
        return contextMenu;
    }

    @Override
    public SGVType getType() {
        return SGVType.BUTTON;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is reached only after TextSGVModel's equals has accepted o. Equality adds
        // isDisabled to the fields compared there.
        return isDisabled == ((ButtonSGVModel) o).isDisabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), isDisabled);
    }
}
