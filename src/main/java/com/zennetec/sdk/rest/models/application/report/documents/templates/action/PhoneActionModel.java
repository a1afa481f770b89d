/*
 * Models a phone action: a Phone read by Gson from the Phone key, on top of the base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.Objects;

/**
 * An action that carries a phone number to call or text.
 */
public class PhoneActionModel extends BaseActionModel {
    @SerializedName("Phone")
    Phone phone;

    public Phone getPhone() {
        return phone;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(phone, ((PhoneActionModel) o).phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), phone);
    }

    /**
     * Empty means there is no phone, regardless of the inherited type. equals and hashCode still
     * include the base fields.
     */
    @Override
    public boolean isEmpty() {
        return phone == null;
    }
}
