package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.List;
import java.util.Objects;

/**
 * A parameter form: its sections of fields and how it is presented.
 */
public class ParamFormNetworkModel {

    public enum Type {
        @SerializedName("FullScreen") FULL_SCREEN,
        @SerializedName("Overlay") OVERLAY
    }

    @SerializedName("Type")
    Type type;

    @SerializedName("Sections")
    List<Section> sections;

    public Type getType() {
        return type == null ? Type.FULL_SCREEN : type;
    }

    public List<Section> getSections() {
        return sections;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFormNetworkModel that = (ParamFormNetworkModel) o;
        return type == that.type && Objects.equals(sections, that.sections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, sections);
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
