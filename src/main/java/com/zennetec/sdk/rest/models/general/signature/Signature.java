package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

/**
 * A drawn signature the action asks for, and the fields the signature and the typed name go to.
 */
public class Signature extends Sign {
    @SerializedName("SignatureFieldId")
    String signatureFieldId;

    @SerializedName("TypedNameFieldId")
    String typedNameFieldId;

    public String getSignatureFieldId() {
        return signatureFieldId;
    }

    public String getTypedNameFieldId() {
        return typedNameFieldId;
    }
}
