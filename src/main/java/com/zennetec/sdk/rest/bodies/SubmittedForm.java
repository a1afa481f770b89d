/*
 * Gson form model holding the parameter list that request bodies send. It also holds an optional
 * search parameter and an offline creation date set after construction, and the nested
 * SearchParameter pairs a name with a value.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The parameter values a request submits, with an optional search parameter; a form queued
 * offline also carries the date it was created on.
 */
public class SubmittedForm {
    @SerializedName("Parameters")
    List<ServerParamValue> params;

    @SerializedName("SearchParameter")
    SearchParameter searchParameter;

    @SerializedName("OfflineCreatedOn")
    Date offlineCreatedOnDate;

    public SubmittedForm(List<? extends ServerParamValue> parameters) {
        // Copies the given list, so later changes to the caller's list do not reach the form. A
        // null list becomes an empty one, so getParams is non-null unless setParams is given null.
        this.params = parameters == null ? new ArrayList<>() : new ArrayList<>(parameters);
    }

    public SubmittedForm(List<? extends ServerParamValue> parameters, SearchParameter searchParameter) {
        this(parameters);
        this.searchParameter = searchParameter;
    }

    public List<ServerParamValue> getParams() {
        return params;
    }

    /**
     * Stores the list as given, without copying, so the caller's later changes show through.
     */
    public void setParams(List<ServerParamValue> params) {
        this.params = params;
    }

    public SearchParameter getSearchParameter() {
        return searchParameter;
    }

    public Date getOfflineCreatedOnDate() {
        return offlineCreatedOnDate;
    }

    /**
     * The date stays null unless this setter is called.
     */
    public void setOfflineCreatedOnDate(Date offlineCreatedOnDate) {
        this.offlineCreatedOnDate = offlineCreatedOnDate;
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

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
