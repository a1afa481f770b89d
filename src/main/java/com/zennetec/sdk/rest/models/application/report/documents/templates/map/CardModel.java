package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * What a map card shows for one item.
 */
public class CardModel {
    private final String title;

    private CardModel(String title) {
        this.title = title;
    }

    /**
     * The title is the item's display value; the view mappings name the card view the item is
     * drawn with.
     */
    public static CardModel from(ListTemplateItem item, MapTemplateModel.ViewMappings viewMappings, Context context,
                                 int titleColor, int detailColor) {
        return new CardModel(item.getDisplayValue());
    }

    public String getTitle() {
        return title;
    }
}
