package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Where an action or a link leads: a document (with the item and action it opens) or an applet
 * launcher, with an optional confirmation asked before going there.
 */
public class Redirection {

    public enum RedirectionType {
        @SerializedName("ToDocument") TO_DOCUMENT,
        @SerializedName("ToAlp") TO_ALP
    }

    @Inject
    transient Gson gson;

    @SerializedName("Title")
    String title;

    @SerializedName("Type")
    RedirectionType type;

    @SerializedName("Destination")
    Destination destination;

    @SerializedName("RequestContext")
    String requestContext;

    @SerializedName("RedirectedDocumentId")
    String redirectedDocumentId;

    @SerializedName("ConfirmationText")
    String conformationText;

    @SerializedName("ConfirmLabel")
    String confirmLabel;

    @SerializedName("CancelLabel")
    String cancelLabel;

    @SerializedName("Sign")
    Sign sign;

    @SerializedName("Acknowledgement")
    Acknowledgement acknowledgement;

    public static Redirection fromJson(String json) {
        return new Gson().fromJson(json, Redirection.class);
    }

    public String toJson() {
        return (gson != null ? gson : new Gson()).toJson(this);
    }

    public String getTitle() {
        return title;
    }

    public RedirectionType getType() {
        return type;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getDestinationDocumentId() {
        return destination != null ? destination.documentId : null;
    }

    public String getDestinationAlpId() {
        return destination != null ? destination.alpId : null;
    }

    public boolean hasValidDestination() {
        return getDestinationDocumentId() != null || getDestinationAlpId() != null;
    }

    public String getRequestContext() {
        return requestContext;
    }

    public String getRedirectedDocumentId() {
        return redirectedDocumentId;
    }

    public String getConformationText() {
        return conformationText;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public Sign getSign() {
        return sign;
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Redirection that = (Redirection) o;
        return Objects.equals(title, that.title) && type == that.type
                && Objects.equals(destination, that.destination)
                && Objects.equals(requestContext, that.requestContext)
                && Objects.equals(redirectedDocumentId, that.redirectedDocumentId)
                && Objects.equals(conformationText, that.conformationText)
                && Objects.equals(confirmLabel, that.confirmLabel)
                && Objects.equals(cancelLabel, that.cancelLabel)
                && Objects.equals(sign, that.sign)
                && Objects.equals(acknowledgement, that.acknowledgement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type, destination, requestContext, redirectedDocumentId,
                conformationText, confirmLabel, cancelLabel, sign, acknowledgement);
    }

    /**
     * The target of a redirection: a document (and the item and action in it) or an applet
     * launcher.
     */
    public static class Destination {
        @SerializedName("DocumentId")
        String documentId;

        @SerializedName("AlpId")
        String alpId;

        @SerializedName("ItemId")
        String itemId;

        @SerializedName("ActionId")
        String actionId;

        public String getDocumentId() {
            return documentId;
        }

        public String getAlpId() {
            return alpId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Destination that = (Destination) o;
            return Objects.equals(documentId, that.documentId) && Objects.equals(alpId, that.alpId)
                    && Objects.equals(itemId, that.itemId) && Objects.equals(actionId, that.actionId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(documentId, alpId, itemId, actionId);
        }
    }
}
