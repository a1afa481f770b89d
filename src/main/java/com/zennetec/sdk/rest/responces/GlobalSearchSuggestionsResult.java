/*
 * Unwraps a response whose result key holds the global search suggestion model; the getter returns
 * null when that key is absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionResultModel;

public class GlobalSearchSuggestionsResult {
    @SerializedName("result")
    private GlobalSearchSuggestionResultModel globalSearchSuggestionResultModel;

    public GlobalSearchSuggestionResultModel getGlobalSearchSuggestionResultModel() {
        return globalSearchSuggestionResultModel;
    }
}
