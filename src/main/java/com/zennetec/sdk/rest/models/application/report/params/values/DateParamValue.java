/*
 * Holds a date or date-time report parameter as epoch milliseconds in a nullable Long, where null
 * means no date is set. The input type picks the display format: INLINE_DATE_TIME_PICKER shows
 * date and time, and any other type shows the date only. getDateInUTC formats in UTC, while
 * toString uses the default time zone, so the two can show different days for the same value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.Input;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateParamValue extends ParamValue<Long> {

    /**
     * Default for instances made by the no-arg constructor. The public constructors replace it
     * with their argument, even a null one.
     */
    Input.InputType inputType = Input.InputType.INLINE_DATE_PICKER;

    DateParamValue() {}

    public DateParamValue(String fieldName, Input.InputType inputType) {
        this(fieldName, 0, inputType, null, null);
    }

    public DateParamValue(String fieldName, Input.InputType inputType, String encryptionTable, String encryptionField) {
        this(fieldName, 0, inputType, encryptionTable, encryptionField);
    }

    public DateParamValue(String fieldName, long value, Input.InputType inputType) {
        this(fieldName, value, inputType, null, null);
    }

    public DateParamValue(String fieldName, long value, Input.InputType inputType, String encryptionTable, String encryptionField) {
        super(fieldName);
        // Only a positive time is stored. Zero or a negative time leaves value null, so new
        // DateParamValue(f, 0, t) is empty and formats as an empty string.
        if(value > 0)
            this.value = value;
        this.inputType = inputType;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }

    public String getDateInUTC() {
        if(value == null)
            return "";

        Date date = new Date(value);
        // Medium date with short time for the date-time picker type. Any other type, including
        // null, gets the default date-only format.
        DateFormat outfmt = inputType == Input.InputType.INLINE_DATE_TIME_PICKER ?
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) :
                DateFormat.getDateInstance();
        // Setting UTC on the formatter makes the output independent of the device's time zone.
        outfmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return outfmt.format(date);
    }

    public Long getTime() {
        return value;
    }

    public void setInputType(Input.InputType t) {
        inputType = t;
    }

    /**
     * Unlike the constructor, this stores any value, including 0 and negatives. After setTime(0),
     * isEmpty is false and the epoch is shown.
     */
    public void setTime(long timeInMillis) {
        value = timeInMillis;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.DATE;
    }

    @Override
    public String toString() {
        if (value == null)
            return "";

        Date date = new Date(value);
        DateFormat outfmt = inputType == Input.InputType.INLINE_DATE_TIME_PICKER ?
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) :
                DateFormat.getDateInstance();
        // Formats in the formatter's default time zone, unlike getDateInUTC.
        return outfmt.format(date);
    }

    @Override
    public boolean isEmpty() {
        return (value == null);
    }

    @Override
    public ParamValue clone() {
        DateParamValue clone = new DateParamValue(id, inputType, encryptionTable, encryptionField);
        // The time is copied directly after construction, so a non-positive time set by setTime
        // is kept in the clone.
        clone.value = value;
        return clone;
    }
}
