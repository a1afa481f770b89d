/*
 * Holds an email read from JSON under the To, Subject, Body and Label keys, with value equality
 * over all four fields.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An email to compose: recipient, subject and body, and the label shown for it.
 */
public class Email {
    @SerializedName("To")
    String to;

    @SerializedName("Subject")
    String subject;

    @SerializedName("Body")
    String body;

    @SerializedName("Label")
    String label;

    public String getTo() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact-class check above makes this cast sound, so an instance of a subclass never
        // equals a plain Email.
        Email email = (Email) o;
        return Objects.equals(to, email.to) && Objects.equals(subject, email.subject)
                && Objects.equals(body, email.body) && Objects.equals(label, email.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal emails hash alike; null
        // fields hash without error.
        return Objects.hash(to, subject, body, label);
    }
}
