/*
 * Carries the result of a server action as mapped by Gson. It holds alerts to show, an optional
 * document and destination document, a redirection, a refreshed item and an update message. It
 * also holds attachment upload URLs keyed by string and a flag telling the caller to dismiss the
 * screen. A field missing from the JSON stays null, or false for the flag; only getAlerts
 * substitutes an empty value.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a response the server provides after performing an action
 * Presents a message for the user.
 *
 */
public class AlertResponse {
    @SerializedName("Attachments")
    private Map<String, AttachmentResponse> attachments;
    @SerializedName("DestinationDocument")
    private DestinationDocumentModel destinationDocumentModel;
    @SerializedName("Alerts")
    private List<AlertModel> alerts;
    @SerializedName("Document")
    private FullDocumentNetworkModel fullDocumentNetworkModel;
    @SerializedName("Redirection")
    private Redirection redirection;
    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;
    @SerializedName("UpdateMessage")
    private String updateMessage;

    /**
     * Primitive, so a response without DismissScreen reads as false.
     */
    @SerializedName("DismissScreen")
    private boolean isDismissScreen;

    /**
     * Gives Gson a no-argument constructor; fields absent from the JSON keep their defaults.
     */
    public AlertResponse() {
    }

    /**
     * @return list of alerts, empty if none were sent
     */
    public List<AlertModel> getAlerts() {
        if (alerts == null) {
            // The shared empty list cannot be modified, so callers must not add to the result when
            // no alerts were sent.
            return Collections.emptyList();
        } else {
            return alerts;
        }
    }

    /**
     * @return a map of attachments
     */
    public Map<String, AttachmentResponse> getAttachments() {
        // Null when the response had no Attachments key.
        return attachments;
    }

    public DestinationDocumentModel getDestinationDocumentModel() {
        return destinationDocumentModel;
    }

    public FullDocumentNetworkModel getDocument() {
        return fullDocumentNetworkModel;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public RefreshedItem getRefreshedItem() {
        return refreshedItem;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * @return true if the screen should be dismissed
     */
    public boolean isDismissScreen() {
        return isDismissScreen;
    }

    /**
     * Replaces the held document
     */
    public void updateDocument(FullDocumentNetworkModel fullDocumentNetworkModel) {
        // Overwrites only the document; the rest of the response stays as it was.
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    /**
     * Builds a response locally; attachments, redirection and refreshed item stay null.
     */
    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel) {
        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel, RefreshedItem refreshedItem) {
        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.refreshedItem = refreshedItem;
    }

    /**
     * Represents updated data for attachment
     */
    public static class AttachmentResponse {
        @SerializedName("AttachmentUploadURL")
        private UrlModel attachmentUploadUrl;

        /**
         * Lets an attachment entry be built directly as well as by Gson from AttachmentUploadURL.
         */
        public AttachmentResponse(UrlModel attachmentUploadUrl) {
            this.attachmentUploadUrl = attachmentUploadUrl;
        }

        public UrlModel getAttachmentUploadUrl() {
            return attachmentUploadUrl;
        }
    }
}
