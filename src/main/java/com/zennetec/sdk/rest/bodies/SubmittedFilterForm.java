package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * The form a filter list request submits: the one search parameter of the filter.
 */
public class SubmittedFilterForm {
    @SerializedName("SearchParameter")
    SearchParameter searchParameter;

    public SubmittedFilterForm(SearchParameter searchParameter) {
        this.searchParameter = searchParameter;
    }

    public SearchParameter getSearchParameter() {
        return searchParameter;
    }

    /**
     * A name and the value searched for under it.
     */
    public static class SearchParameter {
        @SerializedName("Name")
        String name;

        @SerializedName("Value")
        String value;

        public SearchParameter(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
