/*
 * Models where an action or link leads, as parsed from the server's JSON by Gson, plus the
 * confirmation, signature and acknowledgement steps around it. The parameter values arrive as an
 * untyped JSON array. getParams turns them into typed ParamValues only once the caller supplies
 * the destination's field list, because each value's type comes from its field. setParam writes
 * back into that same array. Gson calls go through the injected instance when one was set, and
 * otherwise through a default Gson. equals and hashCode cover every serialized field but not the
 * Gson.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Where an action or a link leads: a document (with the item and action it opens) or an applet
 * launcher, with an optional confirmation asked before going there.
 */
public class Redirection {

    /**
     * Gson maps each constant to and from the exact string in its SerializedName, so "ToAlp" reads
     * as TO_ALP.
     */
    public enum RedirectionType {
        @SerializedName("ToDocument") TO_DOCUMENT,
        @SerializedName("ToAlp") TO_ALP,
        @SerializedName("ToAction") TO_ACTION
    }

    /**
     * Being transient, this is skipped by Gson serialization and by equals and hashCode; it stays
     * null unless a members injector sets it.
     */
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

    /**
     * Kept as raw JSON because the value type of each entry is known only from the matching
     * field's metadata.
     */
    @SerializedName("Params")
    JsonElement params;

    @SerializedName("IsDirect")
    boolean isDirect;

    @SerializedName("AutoRedirectDestinationId")
    String autoRedirectDestinationId;

    /**
     * May be null after parsing when the JSON has no such key; the getter hides that.
     */
    @SerializedName("FieldPropertyOverrides")
    Map<String, EncryptionContext> fieldPropertyOverrides;

    public static Redirection fromJson(String json) {
        // Uses a plain Gson, so the returned object has no injected gson, and its later calls fall
        // back to a default Gson too.
        return new Gson().fromJson(json, Redirection.class);
    }

    public String toJson() {
        // With an injected Gson its configuration (type adapters, naming) applies; without one, a
        // default Gson does the writing.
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
        // Only documentId, alpId or actionId count; a destination that carries just an itemId, or
        // no destination at all, gives false.
        return getDestinationDocumentId() != null || getDestinationAlpId() != null || (destination != null && destination.actionId != null);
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

    /**
     * A direct redirection opens its destination without showing the parameter screen first.
     */
    public boolean isDirect() {
        return isDirect;
    }

    /**
     * The document to fetch the parameters of for an automatic redirection after the action; may be null.
     */
    public String getAutoRedirectDestinationId() {
        return autoRedirectDestinationId;
    }

    /**
     * Encryption field and table per parameter id that replace the parameter's own; never null.
     */
    public Map<String, EncryptionContext> getFieldPropertyOverrides() {
        // When present, the stored map itself is returned, so changes to it alter this
        // redirection; the empty fallback is immutable.
        return fieldPropertyOverrides == null ? Collections.emptyMap() : fieldPropertyOverrides;
    }

    /**
     * Sets the value this redirection gives to one parameter field, replacing a value sent for the
     * same field.
     */
    public void setParam(ParamValue<?> value) {
        Gson writer = gson != null ? gson : new Gson();
        // If params is missing or is not an array, a new array is started and whatever params held
        // is dropped when it is replaced below.
        com.google.gson.JsonArray values = params != null && params.isJsonArray() ? params.getAsJsonArray() : new com.google.gson.JsonArray();
        // Walking backwards keeps the indices of elements not yet visited unchanged after
        // remove(i).
        for (int i = values.size() - 1; i >= 0; i--) {
            JsonElement element = values.get(i);
            // Entries that are not objects or have no id key are kept as they are; only entries
            // whose id equals the new value's id are removed.
            if (element != null && element.isJsonObject() && element.getAsJsonObject().has(ParamValue.ID_KEY)
                    && Objects.equals(value.getId(), element.getAsJsonObject().get(ParamValue.ID_KEY).getAsString())) {
                values.remove(i);
            }
        }
        // The new value always goes at the end. For example, with [{Id:a},{Id:b}] and a new value
        // for a, the loop drops index 0 and the result is [{Id:b},{Id:a new}].
        values.add(writer.toJsonTree(value));
        // The array is assigned back because it may be a new one; when params was already an array
        // the same object was edited in place.
        params = values;
    }

    /**
     * The values this redirection gives to the parameter fields of the destination document.
     */
    public List<ParamValue<?>> getParams(DocumentMetadata metadata) {
        // A null metadata gives an empty, modifiable list rather than null.
        return metadata == null ? new ArrayList<>() : getParams(metadata.getParamFields());
    }

    /**
     * The values this redirection gives to the parameter fields of the action.
     */
    public List<ParamValue<?>> getParams(ActionMetadataModel metadata) {
        return metadata == null ? new ArrayList<>() : getParams(metadata.getParamFields());
    }

    /**
     * Each sent value (matched to its field by "Id") read as the value type of its field. Values
     * without a matching field are left out.
     */
    private List<ParamValue<?>> getParams(List<ParamFieldModel> fields) {
        List<ParamValue<?>> values = new ArrayList<>();
        // Any missing input yields an empty list.
        if (params == null || !params.isJsonArray() || fields == null) {
            return values;
        }
        Gson reader = gson != null ? gson : new Gson();
        // Output follows the order of the JSON array, not the order of the fields.
        for (JsonElement element : params.getAsJsonArray()) {
            if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(ParamValue.ID_KEY)) {
                continue;
            }
            String id = element.getAsJsonObject().get(ParamValue.ID_KEY).getAsString();
            // The first field with a matching id decides the type. For example, with params
            // [{Id:x},{Id:y}] and fields [y], only y is read, as y's value type.
            for (ParamFieldModel field : fields) {
                if (field != null && Objects.equals(id, field.getId())) {
                    ParamValue<?> value = ParamValueConverter.fromJsonElement(reader, element, field);
                    // A value the converter cannot build is skipped rather than added as null.
                    if (value != null) {
                        values.add(value);
                    }
                    break;
                }
            }
        }
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Redirection that = (Redirection) o;
        // params is compared as a JSON tree, so two redirections with the same values in a
        // different array order are not equal.
        return Objects.equals(title, that.title) && type == that.type
                && Objects.equals(destination, that.destination)
                && Objects.equals(requestContext, that.requestContext)
                && Objects.equals(redirectedDocumentId, that.redirectedDocumentId)
                && Objects.equals(conformationText, that.conformationText)
                && Objects.equals(confirmLabel, that.confirmLabel)
                && Objects.equals(cancelLabel, that.cancelLabel)
                && Objects.equals(sign, that.sign)
                && Objects.equals(acknowledgement, that.acknowledgement)
                && Objects.equals(params, that.params) && isDirect == that.isDirect
                && Objects.equals(autoRedirectDestinationId, that.autoRedirectDestinationId)
                && Objects.equals(fieldPropertyOverrides, that.fieldPropertyOverrides);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal redirections hash alike.
        return Objects.hash(title, type, destination, requestContext, redirectedDocumentId,
                conformationText, confirmLabel, cancelLabel, sign, acknowledgement, params, isDirect,
                autoRedirectDestinationId, fieldPropertyOverrides);
    }

    /**
     * The target of a redirection: a document (and the item and action in it) or an applet
     * launcher.
     */
    public static class Destination {
        /**
         * The fields are package-visible so the generated parcel wrapper can read and set them
         * directly.
         */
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
            // All four ids take part, so destinations differing only in itemId are not equal.
            return Objects.equals(documentId, that.documentId) && Objects.equals(alpId, that.alpId)
                    && Objects.equals(itemId, that.itemId) && Objects.equals(actionId, that.actionId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(documentId, alpId, itemId, actionId);
        }
    }
}
