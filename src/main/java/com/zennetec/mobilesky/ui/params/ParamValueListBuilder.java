/*
 * Collects named boolean and string parameter values in insertion order through chained add calls
 * and hands back the list.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.List;

public class ParamValueListBuilder {
    private List<ParamValue<?>> values;

    public ParamValueListBuilder() {
        values = new ArrayList<>();
    }

    public ParamValueListBuilder addBoolean(String name, boolean bool) {
        values.add(new BooleanParamValue(name, bool));
        return this;
    }

    public ParamValueListBuilder addString(String name, String str) {
        values.add(new StringParamValue(name, str));
        return this;
    }

    /**
     * Returns the builder's own list rather than a copy, so adds made after build also show up in
     * it.
     */
    public List<ParamValue<?>> build() {
        return values;
    }
}
