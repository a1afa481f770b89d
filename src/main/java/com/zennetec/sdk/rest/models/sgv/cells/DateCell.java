/*
 * Holds a date for a cell as a raw epoch string, as a millisecond timestamp, or as neither, and
 * turns it into display text. epochDate takes priority over milliseconds in both getMilliseconds
 * and getText. Only the timestamp path formats anything, and it uses a static cache of DateFormat
 * objects keyed by pattern.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Cell that contains a {@link String} date value. This date value can be represented by a {@link Long} which represents a timestamp, which will be converted to a {@link String} date representation.
 */
public class DateCell extends Cell implements TextValueCell {
    /**
     * Shared by every DateCell: one DateFormat per pattern string, created with the default locale
     * that is current when the pattern is first seen.
     */
    private static Map<String, DateFormat> dateFormatCache = new ArrayMap<>();

    @SerializedName("UseUTCTimeZone")
    boolean useUtcTimeZone;
    @SerializedName("DateFormat")
    String dateFormat;
    @SerializedName("Date")
    String formattedDate;
    /**
     * Null means there is no timestamp; when epochDate is also null, the cell counts as empty.
     */
    @SerializedName("Milliseconds")
    Long milliseconds;
    /**
     * When present, this takes priority over milliseconds in both getMilliseconds and getText.
     */
    @SerializedName("EpochDate")
    String epochDate;

    private static String fromMillis(long millis, String dateFormat, boolean isUtcTimezone) {
        DateFormat format = dateFormatCache.get(dateFormat);
        if (format == null) {
            format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            dateFormatCache.put(dateFormat, format);
        }

        // The cached format's time zone is set again on every call, because the same pattern may
        // be requested in UTC by one cell and in the device zone by another.
        format.setTimeZone(isUtcTimezone ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        return format.format(new Date(millis));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DateCell.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DateCell dateCell = (DateCell) o;
        // useUtcTimeZone is not compared, so cells that differ only in that flag are equal;
        // hashCode uses the same fields, which keeps the two methods consistent.
        return Objects.equals(dateFormat, dateCell.dateFormat) &&
                Objects.equals(formattedDate, dateCell.formattedDate) &&
                Objects.equals(milliseconds, dateCell.milliseconds) &&
                Objects.equals(epochDate, dateCell.epochDate);
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public Long getMilliseconds() {
        // A non-null epochDate is parsed as a number, so "12345" gives 12345; text that is not a
        // whole number throws NumberFormatException.
        return epochDate == null ? milliseconds : Long.parseLong(epochDate);
    }

    @Override
    public CellType getType() {
        return CellType.DATE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), dateFormat, formattedDate, milliseconds, epochDate);
    }

    @Override
    public boolean isEmpty() {
        return milliseconds == null && epochDate == null;
    }

    @Override
    public String getText(Context context) {
        // epochDate is returned as it is, without formatting; only the timestamp goes through
        // dateFormat and the time zone flag.
        if (epochDate != null) {
            return epochDate;
        }

        if (milliseconds == null) {
            return "";
        }

        return fromMillis(milliseconds, dateFormat, useUtcTimeZone);
    }
}
