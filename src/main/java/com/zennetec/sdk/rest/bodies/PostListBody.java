/*
 * Gson body for a list query: list and form ids, a parsed context, a submitted form and an
 * optional default value id. The public constructor takes a prepared SubmittedForm, which may be
 * null. The package-private constructors, used by PostSearchListBody, always build a form from the
 * params and one search name/value pair.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

/**
 * Parameters needed to execute query request to fetch list items.
 */
public class PostListBody {

    @SerializedName("FormId")
    private String  formId;
    @SerializedName("ListId")
    private String  listId;
    @SerializedName("Context")
    private JsonElement context;
    @SerializedName("SubmittedForm")
    private SubmittedForm submittedForm;
    @SerializedName("DefaultValueId")
    private String  defaultValueId;

    public PostListBody(String theListId, String theFormId, SubmittedForm theSubmittedForm, String theContext, String theDefaultValueId) {
        formId = theFormId;
        listId = theListId;
        // A null context stays null; any other string must parse as JSON or the constructor
        // throws.
        context = theContext == null ? null : new JsonParser().parse(theContext);
        submittedForm = theSubmittedForm;
        defaultValueId = theDefaultValueId;
    }

    public JsonElement getContext() {
        return context;
    }

    public String getDefaultValueId() {
        return defaultValueId;
    }

    public String getFormId() {
        return formId;
    }

    public String getListId() {
        return listId;
    }

    public SubmittedForm getSubmittedForm() {
        return submittedForm;
    }

    PostListBody(String listId, String formId, List<? extends ServerParamValue> params, String theContext, String searchName, String searchValue, String defaultValueId) {
        this.listId = listId;
        this.formId = formId;
        context = theContext == null ? null : new JsonParser().parse(theContext);
        // Built even when params is null or empty, unlike GetGroupBody and PostDocumentBody, which
        // skip the form in that case.
        submittedForm = new SubmittedForm(params, new SubmittedForm.SearchParameter(searchName, searchValue));
        this.defaultValueId = defaultValueId;
    }

    /**
     * Same as the constructor above, except that defaultValueId is left null.
     */
    PostListBody(String listId, String formId,  List<? extends ServerParamValue> params, String theContext, String searchName, String searchValue) {
        this.listId = listId;
        this.formId = formId;
        context = theContext == null ? null : new JsonParser().parse(theContext);
        submittedForm = new SubmittedForm(params, new SubmittedForm.SearchParameter(searchName, searchValue));
    }
}
