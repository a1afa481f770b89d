package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

/**
 * A list parameter item together with whether the user has it selected in the picker.
 */
public class SelectedParamListItem extends ParamListItem {

    private boolean selected;

    public SelectedParamListItem(ParamListItem item, boolean selected) {
        super(item);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
