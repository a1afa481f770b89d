/*
 * Holds the buttons shown under a list and, for each button id, the ids of the cells it depends
 * on, as Gson reads them from the JSON keys given. The visible buttons are picked from the full
 * list by each button's hidden flag. Equality and hashing cover both lists.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Buttons under a list, and which cells each button depends on.
 */
public class Footer {
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    @SerializedName("Dependencies")
    List<Dependency> dependencies;

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    /**
     * Builds a new list on each call, keeping order and dropping null entries and hidden buttons;
     * a null button list gives an empty result. Example: [A hidden, null, B] gives [B].
     */
    public List<ActionButtonModel> getVisibleButtons() {
        List<ActionButtonModel> visible = new ArrayList<>();
        if (buttons != null) {
            for (ActionButtonModel button : buttons) {
                if (button != null && !button.isHidden()) {
                    visible.add(button);
                }
            }
        }
        return visible;
    }

    /**
     * When no dependencies were read, a new empty list is returned and not stored, so adding to it
     * leaves the footer unchanged.
     */
    public List<Dependency> getDependencies() {
        return dependencies == null ? new ArrayList<>() : dependencies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Footer footer = (Footer) o;
        // List equality goes element by element in order, so the same buttons in another order
        // make two footers unequal.
        return Objects.equals(buttons, footer.buttons) && Objects.equals(dependencies, footer.dependencies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttons, dependencies);
    }

    /**
     * A footer button and the cells whose values it needs.
     */
    public static class Dependency {
        @SerializedName("ButtonId")
        String buttonId;

        @SerializedName("CellIds")
        List<String> cellIds;

        public String getButtonId() {
            return buttonId;
        }

        public List<String> getCellIds() {
            return cellIds;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Dependency that = (Dependency) o;
            return Objects.equals(buttonId, that.buttonId) && Objects.equals(cellIds, that.cellIds);
        }

        @Override
        public int hashCode() {
            return Objects.hash(buttonId, cellIds);
        }
    }
}
