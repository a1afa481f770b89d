/*
 * Turns Gson JSON trees into concrete ParamValue subclasses and back. Reading picks the class from
 * the field model's param type; for list types it also looks at the shape of the JSON "Value"
 * array. Writing picks the class from the value's own ParamValueType instead. A JsonParseException
 * is logged and yields null, while a null or JSON-null input yields null without parsing.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.utils.LoggerRegistry;

public class ParamValueConverter
{

    /**
     * Converts a JsonElement to the corresponding {@link ParamValue ParamValue} model.
     *
     *
     * @param gson           - The GSON instance to use.
     * @param jsonElement    - JsonElement to convert.
     * @param paramFieldModel - {@link ParamFieldModel ParamFieldModel} associated with the ParamModel of the jsonElement.
     *
     * @return {@link ParamValue ParamValue} model, or null if it cannot be parsed.
     */
    public static ParamValue fromJsonElement(Gson gson, JsonElement jsonElement, ParamFieldModel paramFieldModel)
    {
        // Null or JSON null returns null before paramFieldModel is touched.
        if (jsonElement != null && !jsonElement.isJsonNull())
        {
            try
            {
                ParamValue<?> paramValue;
                // Only JsonParseException is caught, so a null paramFieldModel or param type
                // throws out of this method.
                switch (paramFieldModel.getParamType())
                {
                    // TEXT and RELATIVE_URL both become StringParamValue.
                    case TEXT:
                    case RELATIVE_URL:
                        paramValue = gson.fromJson(jsonElement, StringParamValue.class);
                        break;
                    case BOOLEAN:
                        paramValue = gson.fromJson(jsonElement, BooleanParamValue.class);
                        break;
                    case NUMERIC:
                        // NUMERIC is read as IntegerParamValue; fractional input belongs to the
                        // DECIMAL case.
                        paramValue = gson.fromJson(jsonElement, IntegerParamValue.class);
                        break;
                    case DECIMAL:
                        paramValue = gson.fromJson(jsonElement, DecimalParamValue.class);
                        break;
                    case DATE:
                        // After Gson builds the date value, its input type is set from the field
                        // model's input, replacing whatever Gson left there.
                        paramValue = gson.fromJson(jsonElement, DateParamValue.class);
                        ((DateParamValue) paramValue).setInputType(paramFieldModel.getInput().getInputType());
                        break;
                    case LOCATION:
                        paramValue = gson.fromJson(jsonElement, LocationParamValue.class);
                        break;
                    case LIST:
                    case SEARCH_LIST:
                        paramValue = getConvertedListParamValue(jsonElement, gson);
                        break;
                    case IMAGE:
                        paramValue = gson.fromJson(jsonElement, ImageParamValue.class);
                        break;
                    default:
                        // Unlisted param types return null without any log entry.
                        paramValue = null;
                }
                return paramValue;
            }
            catch (JsonParseException exception)
            {
                // After logging, control falls through to the final return null.
                LoggerRegistry.logThrowable(exception, "Unable to parse ParamValue!");
            }
        }
        return null;
    }

    /**
     * Returns List param value for param that returns a list of param.
     */
    private static ParamValue getConvertedListParamValue(JsonElement jsonElement, Gson gson)
    {
        // getAsJsonObject throws IllegalStateException, which is not caught, when the element is
        // not a JSON object.
        JsonElement element = jsonElement.getAsJsonObject().get(ParamValue.VALUE_KEY);
        JsonArray valueList = null;
        if (element != null && element.isJsonArray())
        {
            valueList = element.getAsJsonArray();
        }

        // Only the first array element decides the class. For example, a Value of
        // [{"ItemIds":[1]}] gives GroupedSearchListParamValue, [{"Id":"7"}] gives ListParamValue,
        // and ["a"], [] or a non-array gives StringParamValue. "ItemIds" is tested first, so an
        // element carrying both keys becomes grouped.
        if (valueList != null && valueList.size() > 0 && valueList.get(0) != null && valueList.get(0).isJsonObject())
        {
            JsonObject value = valueList.get(0).getAsJsonObject();

            if (value.has("ItemIds"))
            {
                return gson.fromJson(jsonElement, GroupedSearchListParamValue.class);
            }
            else if (value.has("Id"))
            {
                return gson.fromJson(jsonElement, ListParamValue.class);
            }
        }
        return gson.fromJson(jsonElement, StringParamValue.class);

    }

    /**
     * Converts a {@link ParamValue ParamValue} to the corresponding JsonElement.
     *
     * @param gson       - The GSON instance to use.
     * @param paramValue - {@link ParamValue ParamValue} to convert.
     *
     * @return JsonElement, or null for an unsupported type.
     */
    public static JsonElement toJsonElement(Gson gson, ParamValue<?> paramValue)
    {
        // This switch uses ParamValueType names (STRING, FLOAT, INTEGER), not the field model's
        // param types, and a null paramValue throws here.
        switch (paramValue.getType())
        {
            case STRING:
                // Passing the concrete class makes Gson serialize that subclass's fields rather
                // than only those of the declared base type.
                return gson.toJsonTree(paramValue, StringParamValue.class);
            case FLOAT:
                return gson.toJsonTree(paramValue, DecimalParamValue.class);
            case DATE:
                return gson.toJsonTree(paramValue, DateParamValue.class);
            case BOOLEAN:
                return gson.toJsonTree(paramValue, BooleanParamValue.class);
            case INTEGER:
                return gson.toJsonTree(paramValue, IntegerParamValue.class);
            case IMAGE:
                return gson.toJsonTree(paramValue, ImageParamValue.class);
            case LOCATION:
                return gson.toJsonTree(paramValue, LocationParamValue.class);
            case LIST:
                return gson.toJsonTree(paramValue, ListParamValue.class);
            case MULTI_ENTRY:
                return gson.toJsonTree(paramValue, MultiEntryParamValue.class);
            // SEARCH_LIST and any other unlisted type return null.
            default:
                return null;
        }
    }
}
