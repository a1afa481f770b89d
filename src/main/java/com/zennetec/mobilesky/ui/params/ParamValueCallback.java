/*
 * Receives a parameter value after an update, and the value may be null.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public interface ParamValueCallback {
    void onValueUpdated(@Nullable ParamValue value);
}
