/*
 * Gson request body built by one of three constructors that chain to the first. The first sets the
 * document, action, records, form and context. The second adds the modal keys and the fetch count.
 * The third replaces the form's values with parameter data. Any field that a constructor does not
 * set stays null.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

/**
 * Body of a write-back action: the document and action, the submitted form, and either the
 * records the action applies to (with the modal keys and how many of them to fetch) or the
 * parameter data the action was given, and the document context.
 */
public class PostWriteBackActionBody {
    @SerializedName("DocumentId")
    String documentId;

    @SerializedName("ActionId")
    String actionId;

    @SerializedName("SubmittedForm")
    SubmittedForm form;

    @SerializedName("SelectedRecords")
    List<? extends ServerParamValue> selectedRecords;

    @SerializedName("ModalPrimaryKeys")
    List<? extends ServerParamValue> modalPrimaryKeys;

    @SerializedName("NumberOfModalPkToFetch")
    Integer numberOfModalPkToFetch;

    @SerializedName("ParameterData")
    ParameterData parameterData;

    @SerializedName("Context")
    JsonElement context;

    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> selectedRecords, String actionId,
                                   List<? extends ServerParamValue> submittedForm, String context) {
        this.documentId = documentId;
        // The form is always created, so a null submittedForm still sends a form with an empty
        // parameter list rather than no form.
        this.form = new SubmittedForm(submittedForm);
        this.actionId = actionId;
        this.selectedRecords = selectedRecords;
        // The context arrives as JSON text and is parsed so it is embedded as a JSON value: the
        // text {"a":1} goes out as an object, not a quoted string. Text that is not valid JSON
        // makes JsonParser throw here.
        this.context = context == null ? null : JsonParser.parseString(context);
    }

    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> selectedRecords, String actionId,
                                   List<? extends ServerParamValue> submittedForm, List<? extends ServerParamValue> modalPrimaryKeys,
                                   int numberOfModalPkToFetch, String context) {
        this(documentId, selectedRecords, actionId, submittedForm, context);
        this.modalPrimaryKeys = modalPrimaryKeys;
        // Held in a boxed Integer, so bodies built by the other constructors leave the count null
        // instead of sending 0.
        this.numberOfModalPkToFetch = numberOfModalPkToFetch;
    }

    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> selectedRecords, ParameterData parameterData,
                                   String actionId, String context) {
        // Passes a null form list, so this body's form carries an empty parameter list alongside
        // the parameter data.
        this(documentId, selectedRecords, actionId, null, context);
        this.parameterData = parameterData;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getActionId() {
        return actionId;
    }

    public SubmittedForm getForm() {
        return form;
    }
}
