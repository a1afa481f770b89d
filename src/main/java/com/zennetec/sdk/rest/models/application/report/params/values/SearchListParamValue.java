/*
 * A list parameter value whose type is reported as SEARCH_LIST; its constructors pass id, items
 * and optional encryption table and field straight to ListParamValue.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.List;

public class SearchListParamValue extends ListParamValue
{
    @Override
    public ParamValueType getType()
    {
        return ParamValueType.SEARCH_LIST;
    }

    /**
     * The no-argument constructor is what the Parcelable reader uses before filling the fields one
     * by one.
     */
    public SearchListParamValue(){}

    public SearchListParamValue(String id, List<ParamListItem> value)
    {
        super(id, value);
    }

    public SearchListParamValue(String id, List<ParamListItem> value, String encryptionTable, String encryptionField)
    {
        super(id, value, encryptionTable, encryptionField);
    }
}
