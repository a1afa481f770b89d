/*
 * Callback contract for reporting a changed parameter value.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public interface ParamValueListener {
    void onValueChanged(ParamValue value);
}
