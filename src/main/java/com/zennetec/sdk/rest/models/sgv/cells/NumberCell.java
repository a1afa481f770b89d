/*
 * Base for number cells: subclasses supply getValue, and getText formats it with
 * java.text.NumberFormat for the locale set through the setters, applying the Format's fraction
 * digits and grouping. isEmpty depends only on whether the value is null. equals adds only the
 * format to the inherited fields; subclasses compare the value, and the locale codes are not
 * compared.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * A cell with a number, shown in the locale the view sets (the device locale until then) and with
 * the fraction digits its format gives.
 */
public abstract class NumberCell extends Cell implements TextValueCell {
    @SerializedName("Format")
    Format format;

    /**
     * Set through setters rather than read through a SerializedName key; not part of equals or
     * hashCode.
     */
    private String localeLanguageCode;

    private String localeCountryCode;

    public abstract Number getValue();

    public Format getFormat() {
        return format;
    }

    public void setLocaleLanguageCode(String localeLanguageCode) {
        this.localeLanguageCode = localeLanguageCode;
    }

    public void setLocaleCountryCode(String localeCountryCode) {
        this.localeCountryCode = localeCountryCode;
    }

    @Override
    public String getText(Context context) {
        Number value = getValue();
        if (value == null) {
            // A null value shows as an empty string, not as 0.
            return "";
        }
        // The country is used only with a language; with no language the default locale is used
        // and the country is ignored. Example: language "de" with no country gives new
        // Locale("de", "").
        Locale locale = localeLanguageCode == null ? Locale.getDefault()
                : new Locale(localeLanguageCode, localeCountryCode == null ? "" : localeCountryCode);
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        // Without a format the locale's defaults apply; for example 1234.5678 in Locale.US gives
        // "1,234.568".
        if (format != null) {
            if (format.minimumFractionDigits != null) {
                // Min is applied before max, and NumberFormat moves the other bound to keep min no
                // larger than max, so min 4 with max 2 ends with both at 2. Example: min 2 and max
                // 2 turn 3 into "3.00" in Locale.US.
                numberFormat.setMinimumFractionDigits(format.minimumFractionDigits);
            }
            if (format.maximumFractionDigits != null) {
                numberFormat.setMaximumFractionDigits(format.maximumFractionDigits);
            }
            // groupingUsed starts true in Format, so a format that does not set it keeps thousands
            // separators.
            numberFormat.setGroupingUsed(format.groupingUsed);
        }
        return numberFormat.format(value);
    }

    @Override
    public boolean isEmpty() {
        // Zero is a value, so a cell holding 0 is not empty.
        return getValue() == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is safe after the class check in super.equals; the value itself is compared in
        // the subclasses.
        return Objects.equals(format, ((NumberCell) o).format);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), format);
    }

    /**
     * How many fraction digits to show and whether to group thousands.
     */
    public static class Format {
        @SerializedName("MinimumFractionDigits")
        Integer minimumFractionDigits;

        @SerializedName("MaximumFractionDigits")
        Integer maximumFractionDigits;

        /**
         * Defaults to true when the constructor runs and the JSON gives no value.
         */
        @SerializedName("UseGrouping")
        boolean groupingUsed = true;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Format that = (Format) o;
            return groupingUsed == that.groupingUsed && Objects.equals(minimumFractionDigits, that.minimumFractionDigits)
                    && Objects.equals(maximumFractionDigits, that.maximumFractionDigits);
        }

        @Override
        public int hashCode() {
            return Objects.hash(minimumFractionDigits, maximumFractionDigits, groupingUsed);
        }
    }
}
