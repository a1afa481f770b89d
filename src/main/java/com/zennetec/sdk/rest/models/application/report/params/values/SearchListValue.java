/*
 * Holds a set of item ids, serialized by Gson under the name ItemIds, and two instances are equal
 * exactly when their id sets are equal.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Set;

public class SearchListValue
{
    public SearchListValue(){}

    public SearchListValue(Set<String> sys_ids)
    {
        itemIds = sys_ids;
    }

    public static SearchListValue create(Set<String> sys_ids)
    {
        return new SearchListValue(sys_ids);
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a
        // SearchListValue.
        if(o == null || SearchListValue.class != o.getClass()) return false;
        SearchListValue that = (SearchListValue) o;
        return Objects.equals(itemIds, that.itemIds);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same single field that equals compares, keeping the two consistent for use in
        // hash-based collections.
        return Objects.hash(itemIds);
    }

    @SerializedName("ItemIds")
    public Set<String> itemIds;
}
