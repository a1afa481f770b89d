/*
 * Gson body sending a list id, a document id and a SubmittedFilterForm. The public constructor
 * takes a ready form, while the package-private one builds a form holding a single search
 * parameter.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains information to submit filter on a list in mobile app.
 */
public class PostFilterListBody {

    @SerializedName("DocumentId")
    private String documentId;
    @SerializedName("ListId")
    private String listId;
    @SerializedName("SubmittedForm")
    private SubmittedFilterForm submittedForm;

    public PostFilterListBody(String theListId, String theDocumentId, SubmittedFilterForm theSubmittedForm) {
        documentId = theDocumentId;
        listId = theListId;
        submittedForm = theSubmittedForm;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getListId() {
        return listId;
    }

    public SubmittedFilterForm getSubmittedForm() {
        return submittedForm;
    }

    /**
     * Used by PostFilterSearchListBody; takes the list id before the document id, like the public
     * constructor, and wraps the name/value pair as the form's only search parameter.
     */
    PostFilterListBody(String listId, String documentId, String g_Name, String g_Value) {
        this.listId = listId;
        this.documentId = documentId;
        submittedForm = new SubmittedFilterForm(new SubmittedFilterForm.SearchParameter(g_Name, g_Value));
    }
}
