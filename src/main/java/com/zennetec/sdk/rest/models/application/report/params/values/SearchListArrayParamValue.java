/*
 * A ParamValue whose payload is a single SearchListValue, reported as ParamValueType.SEARCH_LIST.
 * It counts as empty only when value is null, and its text form is the value's toString or an
 * empty string.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

public class SearchListArrayParamValue extends ParamValue<SearchListValue>
{

    @Override
    public ParamValueType getType()
    {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty()
    {
        // Only value is checked; displayValue and filterValue do not affect emptiness.
        return value == null;
    }

    @Override
    public String toString() {
        // Returns "" rather than "null" when no value is set.
        return value == null ? "" : value.toString();
    }

    public SearchListArrayParamValue(String id, SearchListValue value, String encryptionTable, String encryptionField)
    {
        super(id);
        this.value = value;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }

    /**
     * Sets the shared fields through the four-argument constructor first, then adds the display
     * value.
     */
    public SearchListArrayParamValue(String id, SearchListValue value, String displayValue, String encryptionTable, String encryptionField)
    {
        this(id, value, encryptionTable, encryptionField);
        this.displayValue = displayValue;
    }

    /**
     * No-argument constructor used by SearchListArrayParamValue$$Parcelable, which assigns fields
     * directly afterwards.
     */
    SearchListArrayParamValue()
    {
    }

    /**
     * The copy carries id, value, displayValue and both encryption fields, and refers to the same
     * SearchListValue instance.
     */
    @Override public ParamValue clone()
    {
        return new SearchListArrayParamValue(id, value, displayValue, encryptionTable, encryptionField);
    }
}
