/*
 * Builds and inspects parameter values for a form. Missing values get a type-specific default,
 * prefills are looked up by id and cloned, and two value lists can be merged by id. The remaining
 * helpers scan field inputs to report camera, current-location or user-entered fields, and whether
 * a form is an overlay.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.mobilesky.ui.utils.LocationHelper;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamUtils {

    /**
     * A default set on the field is returned as is, without cloning. Otherwise the value is built
     * from the param type, and any type not handled by the switch falls through to null.
     */
    @Nullable
    @SuppressLint("MissingPermission")
    public static ParamValue createDefaultValue(@Nullable Context context, @NonNull ParamFieldModel param) {
        String id = param.getId();
        ParamValue def = param.getDefaultValue();

        // default value exists, reuse it
        if (def != null)
            return def;

        // defaults to nulls and type-related defaults otherwise
        switch (param.getParamType()) {
            // Text-like fields start from an empty string rather than null, and keep the field's
            // encryption table and field.
            case TEXT:
            case RELATIVE_URL: {
                return new StringParamValue(id, "", param.getEncryptionTable(), param.getEncryptionField());
            }
            // Numeric and decimal values start with no number, so an untouched field stays
            // distinguishable from zero.
            case NUMERIC: {
                return new IntegerParamValue(id, null, param.getEncryptionTable(), param.getEncryptionField());
            }
            case DECIMAL: {
                return new DecimalParamValue(id, null, param.getEncryptionTable(), param.getEncryptionField());
            }
            // Booleans default to false, so a checkbox never starts without a value.
            case BOOLEAN: {
                return new BooleanParamValue(id, false, param.getEncryptionTable(), param.getEncryptionField());
            }
            case DATE: {
                Input.InputType inputType = param.getInput().getInputType();
                String encryptionTable = param.getEncryptionTable();
                String encryptionField = param.getEncryptionField();

                // current date by default
                if (inputType == Input.InputType.CURRENT_DATE) {
                    return new DateParamValue(id, new Date().getTime(), inputType, encryptionTable, encryptionField);
                }

                return new DateParamValue(id, inputType, encryptionTable, encryptionField);
            }

            // lists start with an empty selection
            case LIST:
            case SEARCH_LIST: {
                return new ListParamValue(id, new ArrayList<>());
            }

            // location
            case LOCATION: {
                // A location is only prefilled when a context is given and a last known fix
                // exists. Note the constructor takes longitude before latitude; in every other
                // case the value is created with null.
                Location lastKnownLocation = null;
                if (context != null) {
                    if ((lastKnownLocation = LocationHelper.findLastKnownLocation(context)) != null) {
                        return new LocationParamValue(param.getId(), lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude());
                    }
                }

                return new LocationParamValue(param.getId(), null);
            }

            case GROUPED: {
                return new GroupedParamValue(id, new ArrayList<>());
            }
        }

        // null
        return def;
    }

    /**
     * Create implementations of {@link ParamValue} with proper default value (if provided).
     *
     * @param fields to use.
     * @param values collection of param values to use as a prefill or after a state change.
     * @return list of param values with default values or null.
     */
    public static List<ParamValue<?>> createValues(@Nullable Context context, @Nullable List<ParamFieldModel> fields, @Nullable List<? extends ParamValue> values) {
        // Output keeps the order of fields, but fields with neither a supplied value nor a default
        // are dropped. For example, fields [a:TEXT, b:unhandled type] with no values gives a
        // single entry, a with "".
        List<ParamValue<?>> createValues = new ArrayList<>();
        if (fields != null) {
            for (ParamFieldModel param : fields) {
                ParamValue value = findValue(param.getId(), values);

                // clone any value provided
                if (value != null) {
                    // Cloning keeps later edits to the created values from reaching the caller's
                    // prefill objects.
                    value = value.clone();
                }

                // compute default value
                if (value == null)
                    value = createDefaultValue(context, param);

                if (value != null) {
                    createValues.add(value);
                }
            }
        }
        return createValues;
    }

    /**
     * Linear scan that returns the first value whose id matches, so later duplicates are ignored.
     * TextUtils.equals treats two nulls as equal, so a null id matches a value whose id is null.
     */
    public static ParamValue findValue(@Nullable String id, @Nullable List<? extends ParamValue> values) {
        if (values != null) {
            for (ParamValue value : values) {
                if (value != null && TextUtils.equals(value.getId(), id)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * @return True if any of the param fields require use of a camera.
     */
    public static boolean hasCameraInput(List<ParamFieldModel> fields) {
        // Null lists, null fields and fields without an input are skipped rather than failing; the
        // first QR or image picker input ends the scan.
        if (fields != null) {
            for (ParamFieldModel param : fields) {
                if (param == null || param.getInput() == null)
                    continue;

                Input.InputType input = param.getInput().getInputType();
                if (input == Input.InputType.QR || input == Input.InputType.IMAGE_PICKER)
                    return true;
            }
        }

        return false;
    }

    /**
     * @return True when this form has a parameter to read the current location
     */
    public static boolean hasCurrentLocationInput(final List<ParamFieldModel> fields) {
        if (fields != null) {
            for (final ParamFieldModel param : fields) {
                // Unlike hasCameraInput, entries and their input are used without null checks.
                if (param.getInput().getInputType() == Input.InputType.CURRENT_LOCATION) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isOverlay(@Nullable ParamFormNetworkModel paramForm) {
        return paramForm != null && paramForm.getType() == ParamFormNetworkModel.Type.OVERLAY;
    }

    /**
     * Verifies if any of the specified params require user interaction.
     */
    public static boolean hasUserInput(@Nullable List<ParamFieldModel> params) {
        if (params != null) {
            for (ParamFieldModel param : params) {
                // Returns on the first field whose input source is USER; a null or empty list
                // means no user input.
                if (param.getInput().getInputSource() == Input.InputSource.USER) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Entries are keyed by id, with new values written after old ones, so a new value replaces an
     * old one with the same id; within one list the last duplicate wins. For example, old [a=1,
     * b=2] and new [b=3] give a=1 and b=3. The result follows HashMap order, not input order.
     */
    public static List<ParamValue<?>> mergeValues(List<ParamValue<?>> oldValues, List<? extends ParamValue<?>> newValues) {
        Map<String, ParamValue<?>> valueMap = new HashMap<>();
        List<ParamValue<?>> copyOld = new ArrayList<>(oldValues);
        List<? extends ParamValue<?>> copyNew = new ArrayList<>(newValues);
        for (ParamValue<?> paramValue : copyOld) {
            valueMap.put(paramValue.getId(), paramValue);
        }
        for (ParamValue<?> paramValue : copyNew) {
            valueMap.put(paramValue.getId(), paramValue);
        }
        return new ArrayList<>(valueMap.values());
    }
}
