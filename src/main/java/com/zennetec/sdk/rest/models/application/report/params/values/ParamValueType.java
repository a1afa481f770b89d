package com.zennetec.sdk.rest.models.application.report.params.values;

/**
 * Kinds of parameter value held on the client. Each names the value class a parcel is read back
 * with (by ordinal, see ParamValueConverter).
 */
public enum ParamValueType {
    STRING(StringParamValue.class),
    INTEGER(IntegerParamValue.class),
    FLOAT(DecimalParamValue.class),
    BOOLEAN(BooleanParamValue.class),
    DATE(DateParamValue.class),
    LOCATION(LocationParamValue.class),
    IMAGE(ImageParamValue.class),
    LIST(ListParamValue.class),
    SEARCH_LIST(SearchListParamValue.class),
    FILTER(ListParamFilterValue.class),
    GROUPED(GroupedParamValue.class),
    MULTI_ENTRY(MultiEntryParamValue.class);

    private final Class<? extends ParamValue> classOf;

    ParamValueType(Class<? extends ParamValue> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ParamValue> getClassOf() {
        return classOf;
    }
}
