/*
 * Models a map template: SGVTemplateModel holds the groups of ListTemplateItem, and this class
 * adds the ViewMappings that name which item view draws a card and which draws a pin. Both classes
 * compare by value, and each hashCode covers the fields its equals uses.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.Objects;

/**
 * A template that shows its items as pins on a map, with a card per item.
 */
public class MapTemplateModel extends SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem> {
    @SerializedName("ViewMappings")
    ViewMappings viewMappings;

    public ViewMappings getViewMappings() {
        return viewMappings;
    }

    @Override
    public boolean equals(Object o) {
        // Inherited state is compared first, and the view mappings decide only when it matches.
        return super.equals(o) && Objects.equals(viewMappings, ((MapTemplateModel) o).viewMappings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), viewMappings);
    }

    /**
     * Which item view draws an item's card and which its pin.
     */
    public static class ViewMappings {
        @SerializedName("CardViewId")
        String cardViewId;

        @SerializedName("PinViewId")
        String pinViewId;

        public String getCardViewId() {
            return cardViewId;
        }

        public String getPinViewId() {
            return pinViewId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass is used rather than instanceof, so a subclass instance never equals a plain
            // ViewMappings.
            if (o == null || getClass() != o.getClass()) return false;
            ViewMappings that = (ViewMappings) o;
            // Ids are compared with Objects.equals, so two mappings whose ids are both null are
            // equal.
            return Objects.equals(cardViewId, that.cardViewId) && Objects.equals(pinViewId, that.pinViewId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(cardViewId, pinViewId);
        }
    }
}
