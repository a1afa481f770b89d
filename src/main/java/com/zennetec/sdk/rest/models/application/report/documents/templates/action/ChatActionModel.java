/*
 * Models a chat action whose ClientInputForm, read by Gson from the ClientInputForm key, carries
 * an action id, a raw JSON context and a list of raw JSON params. These sit alongside the
 * inherited base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * An action that starts a chat session; the client input form holds the action id, the chat
 * context and the form params to submit with it.
 */
public class ChatActionModel extends BaseActionModel {
    /**
     * There is no isEmpty override, so a chat action counts as empty only when its inherited type
     * is null, even when it has no form.
     */
    @SerializedName("ClientInputForm")
    ClientInputForm clientInputForm;

    public ClientInputForm getClientInputForm() {
        return clientInputForm;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares the base fields first, then the form, which compares by all three of its
        // fields.
        if (!super.equals(o)) return false;
        return Objects.equals(clientInputForm, ((ChatActionModel) o).clientInputForm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), clientInputForm);
    }

    /**
     * The form sent when the chat starts.
     */
    public static class ClientInputForm {
        @SerializedName("ActionId")
        String actionId;

        /**
         * Kept as an untyped JsonElement, so its structure is left as received and compared
         * through JsonElement's own equals.
         */
        @SerializedName("Context")
        JsonElement context;

        /**
         * Each param stays raw JSON. Order matters for equality, because List.equals compares
         * position by position.
         */
        @SerializedName("Params")
        List<JsonElement> params;

        public String getActionId() {
            return actionId;
        }

        public JsonElement getContext() {
            return context;
        }

        public List<JsonElement> getParams() {
            return params;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ClientInputForm that = (ClientInputForm) o;
            return Objects.equals(actionId, that.actionId) && Objects.equals(context, that.context)
                    && Objects.equals(params, that.params);
        }

        @Override
        public int hashCode() {
            return Objects.hash(actionId, context, params);
        }
    }
}
