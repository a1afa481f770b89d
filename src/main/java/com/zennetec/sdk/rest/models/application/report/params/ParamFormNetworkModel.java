/*
 * Models a parameter form read by Gson: a display type, titled sections of fields, and UI policies
 * and symbols kept as raw JSON trees. The policies and symbols are turned into typed objects only
 * when their getters are called, using the sdk's shared Gson. Every such call parses again and
 * returns new objects. The Parcel wrapper writes these fields in declaration order.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A parameter form: its sections of fields and how it is presented.
 */
public class ParamFormNetworkModel {

    public enum Type {
        /**
         * Gson maps the JSON strings "FullScreen" and "Overlay" to these constants, and an
         * unrecognised string leaves the field null.
         */
        @SerializedName("FullScreen") FULL_SCREEN,
        @SerializedName("Overlay") OVERLAY
    }

    @SerializedName("Type")
    Type type;

    @SerializedName("Sections")
    List<Section> sections;

    @SerializedName("Policies")
    JsonElement policies;

    @SerializedName("Symbols")
    JsonElement symbols;

    public Type getType() {
        // A missing or unrecognised type is reported as FULL_SCREEN.
        return type == null ? Type.FULL_SCREEN : type;
    }

    public List<Section> getSections() {
        return sections;
    }

    /**
     * The UI policies of the form, read with the sdk's Gson (its statement and operand adapters);
     * null when the form has none.
     */
    public List<PolicyModel> getPolicies() {
        // Both a missing key and an explicit JSON null give null; anything else must be a JSON
        // array of policy objects, or Gson throws.
        return policies == null || policies.isJsonNull() ? null
                : ServiceNowSdk.getInstance().getGson().fromJson(policies, new TypeToken<List<PolicyModel>>() {}.getType());
    }

    /**
     * The symbols the policies refer to, by name; null when the form has none.
     */
    public Map<String, Operand> getSymbolsMap() {
        // Expects a JSON object mapping names to operands, and editing the returned map leaves the
        // stored JSON unchanged.
        return symbols == null || symbols.isJsonNull() ? null
                : ServiceNowSdk.getInstance().getGson().fromJson(symbols, new TypeToken<Map<String, Operand>>() {}.getType());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFormNetworkModel that = (ParamFormNetworkModel) o;
        // Compares the raw fields, so a null type does not equal FULL_SCREEN even though getType
        // reports both the same.
        return type == that.type && Objects.equals(sections, that.sections)
                && Objects.equals(policies, that.policies) && Objects.equals(symbols, that.symbols);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, sections, policies, symbols);
    }

    /**
     * A titled group of fields of the form.
     */
    public static class Section {
        @SerializedName("Title")
        String title;

        @SerializedName("Fields")
        List<ParamFieldModel> fields;

        public String getTitle() {
            return title;
        }

        public List<ParamFieldModel> getFields() {
            return fields;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Section section = (Section) o;
            return Objects.equals(title, section.title) && Objects.equals(fields, section.fields);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fields);
        }
    }
}
