/*
 * Describes a tab that leads to a screen, adding a Redirection and an offline-support flag to the
 * inherited tab fields. getAnalyticsSysId picks its id from the redirection's destination when
 * that destination is known, and otherwise falls back to TabModel's id.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

public class ScreenTabModel extends TabModel {
    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("IsOfflineSupported")
    boolean isOfflineSupported;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only exact ScreenTabModel instances can be equal; subclasses and plain TabModels are
        // rejected before the parent fields are compared.
        if (object == null || ScreenTabModel.class != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ScreenTabModel screenTabModel = (ScreenTabModel) object;
        return isOfflineSupported == screenTabModel.isOfflineSupported &&
            Objects.equals(redirection, screenTabModel.redirection);
    }

    @Override
    public String getAnalyticsSysId() {
        // Switching on a null enum, or calling getType() on a null redirection, throws
        // NullPointerException, so both are checked before the switch.
        if (redirection == null || redirection.getType() == null) {
            return super.getAnalyticsSysId();
        }
        switch (redirection.getType()) {
            // For example, a TO_ALP redirection with destination ALP id "a1" yields "a1"; a null
            // destination id falls back to the parent's id.
            case TO_ALP:
                return redirection.getDestinationAlpId() != null ?
                        redirection.getDestinationAlpId() : super.getAnalyticsSysId();
            // A document redirection reports its destination document id, with the same fallback
            // when that id is null.
            case TO_DOCUMENT:
                return redirection.getDestinationDocumentId() != null ?
                        redirection.getDestinationDocumentId() : super.getAnalyticsSysId();
            // Any other redirection type carries no destination id that is used here, so the
            // parent's id is returned.
            default:
                return super.getAnalyticsSysId();
        }
    }

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public int hashCode() {
        // The same three parts that equals compares are hashed, so equal tabs get equal hash
        // codes.
        return Objects.hash(super.hashCode(), redirection, isOfflineSupported);
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }
}
