/*
 * Holds the fields common to every action model, filled by Gson from the Type, AvailableOffline
 * and OfflineScripts keys, and answers ActionModel's getters from them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.OfflineScript;

import java.util.List;
import java.util.Objects;

/**
 * Fields every action has: its type, whether it can run offline and the scripts it runs then.
 */
public class BaseActionModel implements ActionModel {
    @SerializedName("Type")
    ActionType type;

    @SerializedName("AvailableOffline")
    boolean isAvailableOffline;

    @SerializedName("OfflineScripts")
    List<OfflineScript> offlineScripts;

    @Override
    public ActionType getType() {
        return type;
    }

    @Override
    public boolean isAvailableOffline() {
        return isAvailableOffline;
    }

    /**
     * Empty when no type was set. The Attachment, Link and Phone models replace this with a test
     * on their own payload.
     */
    @Override
    public boolean isEmpty() {
        return type == null;
    }

    @Override
    public List<OfflineScript> getOfflineScripts() {
        return offlineScripts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass never equals a base instance even
        // when the fields match. The script lists compare element by element, in order.
        if (o == null || getClass() != o.getClass()) return false;
        BaseActionModel that = (BaseActionModel) o;
        return isAvailableOffline == that.isAvailableOffline && type == that.type
                && Objects.equals(offlineScripts, that.offlineScripts);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(type, isAvailableOffline, offlineScripts);
    }
}
