/*
 * Extends the list query body with an integer "Start" field. Both constructors build the search
 * form through the parent's package-private constructors and differ only in whether a default
 * value id is passed.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

public class PostSearchListBody extends PostListBody {


    @SerializedName("Start")
    private int start;

    public PostSearchListBody(String listId, String formId, List<? extends ServerParamValue> params, String theContext, String searchName, String searchValue, int theStart, String defaultValueId) {
        super(listId, formId, params, theContext, searchName, searchValue, defaultValueId);
        start = theStart;
    }

    public int getStart() {
        return start;
    }

    /**
     * Leaves defaultValueId null by going through the six-argument parent constructor.
     */
    public PostSearchListBody(String listId, String formId,  List<? extends ServerParamValue> params, String theContext, String searchName, String searchValue, int theStart) {
        super(listId, formId, params, theContext, searchName, searchValue);
        start = theStart;
    }

}
