/*
 * Builds the ServerParamValue to send for a client-side ParamValue, picking one of two mapping
 * sets from the server release version. Each set switches on the value's ParamValueType and casts
 * to the matching ParamValue subclass. A value whose class does not fit its reported type fails
 * with ClassCastException. Types a set does not handle give null. The newer set also covers
 * FILTER, GROUPED and MULTI_ENTRY, and builds list and search-list values from plain id sets
 * rather than from the ParamValue itself.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedSearchListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.utils.FileVault;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 
 * Factory class that maps {@link ParamValue} to {@link ServerParamValue}
 *
 */
public class ServerParamValueFactory {
    
    /**
     * Flattens a grouped value into a child id to child value map; if two children share an id,
     * the later one wins, and null values are kept.
     */
    private static Map<String, Object> createGroupedMultiEntryValue(GroupedParamValue gpv) {
        Map<String, Object> paramValues = new HashMap<>();
        for (ParamValue<?> paramValue : gpv.getValue()) {
            paramValues.put(paramValue.getId(), paramValue.getValue());
        }
        
        return paramValues;
    }
    
    /**
     * Collects the item ids of a list or search list param value.
     *
     * @param paramValue the parameter value of interest
     *
     * @return the item ids of the given param value, empty if it has none
     */
    private static Set<String> getStringItems(final ParamValue<?> paramValue) {
        // A TreeSet sorts the ids and drops duplicates, so list items with ids "b", "a", "b" give
        // [a, b].
        Set<String> values = new TreeSet<>();
        
        if (paramValue instanceof ListParamValue) {
            final ListParamValue listParam = (ListParamValue) paramValue;
            if (listParam.getValue() != null) {
                for (final ParamListItem listItem : listParam.getValue()) {
                    values.add(listItem.getParamId());
                }
            }
        } else if (paramValue instanceof GroupedSearchListParamValue && paramValue.getValue() != null) {
            GroupedSearchListParamValue gslpv = (GroupedSearchListParamValue) paramValue;
            
            for(SearchListValue slv : gslpv.getValue()) {
                if(slv != null && !slv.itemIds.isEmpty()) {
                    values.addAll(slv.itemIds);
                }
            }
        }
        
        else if (paramValue instanceof SearchListArrayParamValue) {
            SearchListArrayParamValue slapv = (SearchListArrayParamValue) paramValue;
            
            if(slapv.getValue() != null) {
                // The value's own itemIds set is returned as is, so here the order and any later
                // changes follow that set rather than a new TreeSet. Any other ParamValue type
                // yields the empty set.
                values = slapv.getValue().itemIds;
            }
        }
        
        return values;
    }
    /**
     * Converts {@link ParamValue} to {@link ServerParamValue}.
     * 
     * @param paramValue the param value to convert.
     * @param version the server release version.
     * @param gtpVault the vault handed to image param values.
     * @return {@link ServerParamValue} object.
     */
    public static ServerParamValue<?> map(ParamValue<?> paramValue, ReleaseVersion version, FileVault gtpVault) {
        ServerParamValue<?> serverParamValue = null;
        // When isOrlandoOrQuebec is true the newer mapping is used; every other version falls back
        // to the Legacy classes, which have no case for FILTER, GROUPED or MULTI_ENTRY.
        if (version.isOrlandoOrQuebec()) {
            serverParamValue = mapOrlandoOrLaterParamValue(paramValue, gtpVault);
        } else {
            serverParamValue = mapNewYorkOrEarlierParamValue(paramValue, gtpVault);
        }
        return serverParamValue;
    }
    
    /**
     * Each Legacy class is built from the whole ParamValue, and image values also receive the
     * vault. An unhandled type returns null.
     */
    private static ServerParamValue<?> mapNewYorkOrEarlierParamValue(ParamValue<?> paramValue, FileVault gtpVault) {
        ServerParamValue<?> serverValue = null;
        switch (paramValue.getType()) {
            case LOCATION:
                serverValue = new LegacyLocationServerParamValue((LocationParamValue) paramValue);
                break;
            case BOOLEAN:
                serverValue = new LegacyBooleanServerParamValue((BooleanParamValue) paramValue);
                break;
            case DATE:
                serverValue = new LegacyDateServerParamValue((DateParamValue) paramValue);
                break;
            case FLOAT:
                serverValue = new LegacyDecimalServerParamValue((DecimalParamValue) paramValue);
                break;
            case IMAGE:
                serverValue = new LegacyImageServerParamValue((ImageParamValue) paramValue, gtpVault);
                break;
            case INTEGER:
                serverValue = new LegacyIntegerServerParamValue((IntegerParamValue) paramValue);
                break;
            case LIST:
                serverValue = new LegacyListServerParamValue((ListParamValue) paramValue);
                break;
            case STRING:
                serverValue = new LegacyStringServerParamValue((StringParamValue) paramValue);
                break;
            case SEARCH_LIST:
                serverValue = new LegacySearchListServerParamValue((SearchListParamValue) paramValue);
                break;
            default:
                break;
        }
        return serverValue;
    }
    
    /**
     * This set differs from the legacy one in three ways: LIST and SEARCH_LIST pass only the id
     * and the set from getStringItems, and three more types are handled.
     */
    private static ServerParamValue<?> mapOrlandoOrLaterParamValue(ParamValue<?> paramValue, FileVault gtpVault) {
        ServerParamValue<?> serverValue = null;
        switch (paramValue.getType()) {
            case LOCATION:
                serverValue = new LocationServerParamValue((LocationParamValue) paramValue);
                break;
            case BOOLEAN:
                serverValue = new BooleanServerParamValue((BooleanParamValue) paramValue);
                break;
            case DATE:
                serverValue = new DateServerParamValue((DateParamValue) paramValue);
                break;
            case FLOAT:
                serverValue = new DecimalServerParamValue((DecimalParamValue) paramValue);
                break;
            case IMAGE:
                serverValue = new ImageServerParamValue((ImageParamValue) paramValue, gtpVault);
                break;
            case INTEGER:
                serverValue = new IntegerServerParamValue((IntegerParamValue) paramValue);
                break;
            case LIST:
                // getStringItems yields an empty set, not null, when the value has no items, so
                // the server value is built even for an empty selection.
                serverValue = new ListServerParamValue(paramValue.getId(), getStringItems(paramValue));
                break;
            case STRING:
                serverValue = new StringServerParamValue((StringParamValue) paramValue);
                break;
            case SEARCH_LIST:
                serverValue = new SearchListServerParamValue(paramValue.getId(), getStringItems(paramValue));
                break;
            case FILTER:
                serverValue = new ListFilterServerParamValue((ListParamFilterValue) paramValue);
                break;
            case GROUPED:
                serverValue = new GroupedServerParamValue((GroupedParamValue) paramValue);
                break;
            case MULTI_ENTRY:
                
                // The wrappers are unwrapped first, then each entry becomes one element of the
                // list. A grouped entry becomes its id-to-value map and any other entry becomes
                // its raw value. For example, a grouped entry with children a=1, b=2 followed by a
                // string entry "x" gives [{a=1, b=2}, "x"].
                ArrayList<Object> values = new ArrayList<>();
                
                List<ParamValue<?>> pvWrappers = new ArrayList<>();
                for (ParamValueWrapper entry : ((MultiEntryParamValue) paramValue).getValue()) {
                    pvWrappers.add(entry.getParamValue());
                }
                
                for (ParamValue<?> value : pvWrappers) {
                    
                    if (value.getType() == ParamValueType.GROUPED) {
                        values.add(createGroupedMultiEntryValue((GroupedParamValue) value));
                    }
                    
                    else {
                        values.add(value.getValue());
                    }
                }
                
                serverValue = new MultiEntryServerParamValue(paramValue.getId(), values);
                break;
            // Any other type, including ones the legacy set handles by name only, leaves
            // serverValue null, and map returns null.
            default:
                break;
        }
        return serverValue;
    }
}
