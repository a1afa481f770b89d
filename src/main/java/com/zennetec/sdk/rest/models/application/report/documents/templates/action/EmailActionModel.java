/*
 * Action model that carries one Email, taken from the JSON key "Email". Equality and hashing add
 * the email to what the base class compares, and getClass() is matched exactly, so a subclass
 * instance never equals this class.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Email;

import java.util.Objects;

/**
 * Model used to present the model locally with its respective type
 */
public class EmailActionModel extends BaseActionModel {
    @SerializedName("Email")
    Email email;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final EmailActionModel that = (EmailActionModel) o;
        return Objects.equals(email, that.email);
    }

    public Email getEmail() {
        return email;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), email);
    }

    /**
     * True for a null email, or when getTo() is null or the empty string.
     */
    @Override
    public boolean isEmpty() {
        return email == null || TextUtils.isEmpty(email.getTo());
    }
}
