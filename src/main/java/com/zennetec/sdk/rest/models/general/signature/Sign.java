/*
 * Holds a sign-off request as read from JSON by Gson, which takes the field names from the
 * SerializedName keys; equals and hashCode cover the type, title and text.
 */
package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A sign-off an action asks for before it runs: a drawn signature or an acknowledgement.
 */
public class Sign {
    @SerializedName("Type")
    SignType type;

    @SerializedName("Title")
    String title;

    @SerializedName("Text")
    String text;

    public SignType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a Sign never equals a Signature even when their
        // values match.
        if (o == null || getClass() != o.getClass()) return false;
        Sign sign = (Sign) o;
        return type == sign.type && Objects.equals(title, sign.title) && Objects.equals(text, sign.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, title, text);
    }
}
