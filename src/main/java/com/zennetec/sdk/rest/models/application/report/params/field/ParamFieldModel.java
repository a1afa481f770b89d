package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * A field of a parameter form: what kind of value it takes, how it is entered, whether it is
 * mandatory, the list it picks from and the table and field its value is encrypted for.
 */
public class ParamFieldModel {

    /**
     * Kinds of parameter value, by the type name the server sends.
     */
    public enum ParamType {
        TEXT("Text"),
        NUMERIC("Numeric"),
        DECIMAL("Decimal"),
        BOOLEAN("Boolean"),
        DATE("Date"),
        LOCATION("Location"),
        IMAGE("Image"),
        LIST("List"),
        SEARCH_LIST("SearchList"),
        RELATIVE_URL("RelativeUrl"),
        MULTI_ENTRY("MultiEntry"),
        UNSUPPORTED("Unsupported");

        private final String value;

        ParamType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The type with this server name, ignoring case; UNSUPPORTED for an unknown or null name.
         */
        public static ParamType parse(String value) {
            for (ParamType type : values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return UNSUPPORTED;
        }
    }

    @Inject
    transient Gson gson;

    @SerializedName("Id")
    String id;

    @SerializedName("Name")
    String name;

    @SerializedName("Title")
    String title;

    @SerializedName("Type")
    String type;

    @SerializedName("Input")
    Input input;

    @SerializedName("Mandatory")
    boolean mandatory;

    @SerializedName("ListMultiselect")
    boolean listMultiselect;

    @SerializedName("ListId")
    String listId;

    @SerializedName("ParamList")
    List<String> paramList;

    @SerializedName("EncryptionTable")
    String encryptionTable;

    @SerializedName("EncryptionField")
    String encryptionField;

    @SerializedName("DependentFields")
    List<String> dependentFields;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public ParamType getParamType() {
        return ParamType.parse(type);
    }

    public Input getInput() {
        return input;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isListMultiselect() {
        return listMultiselect;
    }

    public String getListId() {
        return listId;
    }

    public List<String> getParamList() {
        return paramList;
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    /**
     * True when this field's value depends on the field with the given id.
     */
    public boolean isDependentTo(String fieldId) {
        return dependentFields != null && dependentFields.contains(fieldId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFieldModel that = (ParamFieldModel) o;
        return mandatory == that.mandatory && listMultiselect == that.listMultiselect
                && Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(title, that.title) && Objects.equals(type, that.type)
                && Objects.equals(input, that.input) && Objects.equals(listId, that.listId)
                && Objects.equals(paramList, that.paramList)
                && Objects.equals(encryptionTable, that.encryptionTable)
                && Objects.equals(encryptionField, that.encryptionField)
                && Objects.equals(dependentFields, that.dependentFields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, title, type, input, mandatory, listMultiselect, listId, paramList,
                encryptionTable, encryptionField, dependentFields);
    }
}
