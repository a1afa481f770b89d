/*
 * A single-string parameter value typed STRING; isEmpty treats null or whitespace-only text as
 * empty, while toString and getString both return the raw value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

public class StringParamValue extends ParamValue<String>
{
    public String getString()
    {
        return value;
    }

    @Override
    public ParamValueType getType()
    {
        return ParamValueType.STRING;
    }

    @Override
    public boolean isEmpty()
    {
        // Trims before testing, so "  " counts as empty while " a " does not.
        return value == null || value.trim().isEmpty();
    }

    @Override
    public String toString()
    {
        // Returns the value itself, which may be null.
        return value;
    }

    /**
     * Package-private, so only code in this package, such as the Parcelable reader, can build an
     * empty instance.
     */
    StringParamValue(){}

    public StringParamValue(String id)
    {
        super(id);
    }

    @Override
    public ParamValue clone()
    {
        // Copies id, value, display value and encryption table and field through the five-argument
        // constructor.
        return new StringParamValue(id, value, displayValue, encryptionTable, encryptionField);
    }

    public StringParamValue(String id, String value)
    {
        super(id);
        this.value = value;
    }

    public StringParamValue(String id, String value, String encryptionTable, String encryptionField)
    {
        super(id);
        this.value = value;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }

    /**
     * Same as the four-argument constructor, and also sets the display value.
     */
    public StringParamValue(String id, String value, String displayValue, String encryptionTable, String encryptionField)
    {
        this(id, value, encryptionTable, encryptionField);
        this.displayValue = displayValue;
    }
}
