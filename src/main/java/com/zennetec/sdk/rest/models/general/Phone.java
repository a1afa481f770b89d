/*
 * Gson binds a phone's number, kind and message text from the "Number", "Type" and "Sms" keys, and
 * the type uses the JSON spellings "Mobile" and "Landline". The class also implements
 * Serializable. equals compares the enum by reference and the strings with Objects.equals.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A phone number to call or text, with the text to prefill in a message.
 */
public class Phone implements Serializable {

    public enum Type {
        @SerializedName("Mobile") MOBILE,
        @SerializedName("Landline") LANDLINE
    }

    @SerializedName("Number")
    String number;

    @SerializedName("Type")
    Type type;

    @SerializedName("Sms")
    String sms;

    public String getNumber() {
        return number;
    }

    public Type getType() {
        return type;
    }

    public String getSms() {
        return sms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Phone phone = (Phone) o;
        return Objects.equals(number, phone.number) && type == phone.type && Objects.equals(sms, phone.sms);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, type, sms);
    }
}
