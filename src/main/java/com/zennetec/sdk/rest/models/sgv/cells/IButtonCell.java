package com.zennetec.sdk.rest.models.sgv.cells;

/**
 * A cell shown as a button that sets a value of a list item.
 */
public interface IButtonCell {
    String getListItemIdFieldId();

    String getValueFieldId();
}
