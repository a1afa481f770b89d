package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

/**
 * A cell whose value can be shown as text.
 */
public interface TextValueCell {
    String getText(Context context);
}
