/*
 * Wraps a suggestion response: the search term that was sent and its list of
 * GlobalSearchSuggestionModel entries.
 */
package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchSuggestionResultModel {

    @SerializedName("entries")
    private List<GlobalSearchSuggestionModel> globalSearchSuggestionModelList;

    @SerializedName("searchTerm")
    private String query;

    public List<GlobalSearchSuggestionModel> getGlobalSearchSuggestionModelList() {
        // A missing "entries" key gives a new empty list, so callers need no null check.
        return globalSearchSuggestionModelList == null ? new ArrayList<>() : globalSearchSuggestionModelList;
    }

    public String getQuery() {
        return query;
    }
}
