package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of sign-off an action can ask for; each names the model class its JSON is read into.
 */
public enum SignType {
    @SerializedName("Signature") SIGNATURE(Signature.class),
    @SerializedName("Acknowledgement") ACKNOWLEDGEMENT(Acknowledgement.class);

    private final Class<? extends Sign> classOf;

    SignType(Class<? extends Sign> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Sign> getClassOf() {
        return classOf;
    }
}
