package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;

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
        GROUPED("Grouped"),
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
    ParamList paramList;

    @SerializedName("EncryptionTable")
    String encryptionTable;

    @SerializedName("EncryptionField")
    String encryptionField;

    @SerializedName("DependentFields")
    List<String> dependentFields;

    @SerializedName("DefaultValue")
    JsonElement defaultValue;

    @SerializedName("Ordinal")
    int ordinal;

    @SerializedName("IsVisible")
    boolean visible = true;

    @SerializedName("MultiEntry")
    boolean multiEntry;

    @SerializedName("MaxEntries")
    int maxEntries;

    @SerializedName("SearchParamName")
    String searchParamName;

    @SerializedName("Visualization")
    Visualization visualization;

    @SerializedName("GroupedFields")
    List<ParamFieldModel> groupedFields;

    public ParamFieldModel() {
    }

    /**
     * A field built in the app rather than parsed, e.g. the barcode field a scan is requested for.
     */
    public ParamFieldModel(String id, String name, String title) {
        this.id = id;
        this.name = name;
        this.title = title;
    }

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

    public ParamList getParamList() {
        return paramList;
    }

    public boolean hasList() {
        return paramList != null && paramList.getItems() != null;
    }

    /**
     * Keeps the items of the list loaded for this field.
     */
    public void setList(List<ParamListItem> items) {
        if (paramList == null) {
            paramList = new ParamList();
        }
        paramList.setItems(items);
    }

    /**
     * The message sent with the field's list, shown instead of items; null when there is none.
     */
    public String getMessage() {
        return paramList == null ? null : paramList.getMessage();
    }

    public void setMessage(String message) {
        if (paramList == null) {
            paramList = new ParamList();
        }
        paramList.setMessage(message);
    }

    /**
     * The field's default value read as the value type of this field; null when none is sent.
     */
    public ParamValue<?> getDefaultValue() {
        return ParamValueConverter.fromJsonElement(gson != null ? gson : new Gson(), defaultValue, this);
    }

    public int getOrdinal() {
        return ordinal;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * A multi-entry field takes a list of entries, each a set of values.
     */
    public boolean isMultiEntry() {
        return multiEntry;
    }

    public void setMultiEntry(boolean multiEntry) {
        this.multiEntry = multiEntry;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    /**
     * The name the search term is sent under when the list is searched.
     */
    public String getSearchParamName() {
        return searchParamName;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    public List<ParamFieldModel> getGroupedFields() {
        return groupedFields;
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

    /**
     * A copy that can be changed (list, message) without changing this field; the list items are shared.
     */
    @Override
    public ParamFieldModel clone() {
        ParamFieldModel copy = new ParamFieldModel();
        copy.gson = gson;
        copy.id = id;
        copy.name = name;
        copy.title = title;
        copy.type = type;
        copy.input = input;
        copy.mandatory = mandatory;
        copy.listMultiselect = listMultiselect;
        copy.listId = listId;
        copy.paramList = ParamList.copyOf(paramList);
        copy.encryptionTable = encryptionTable;
        copy.encryptionField = encryptionField;
        copy.dependentFields = dependentFields;
        copy.defaultValue = defaultValue;
        copy.ordinal = ordinal;
        copy.visible = visible;
        copy.multiEntry = multiEntry;
        copy.maxEntries = maxEntries;
        copy.searchParamName = searchParamName;
        copy.visualization = visualization;
        copy.groupedFields = groupedFields;
        return copy;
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
                && Objects.equals(dependentFields, that.dependentFields)
                && Objects.equals(defaultValue, that.defaultValue) && ordinal == that.ordinal
                && visible == that.visible && multiEntry == that.multiEntry && maxEntries == that.maxEntries
                && Objects.equals(searchParamName, that.searchParamName)
                && Objects.equals(visualization, that.visualization);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, title, type, input, mandatory, listMultiselect, listId, paramList,
                encryptionTable, encryptionField, dependentFields, defaultValue, ordinal, visible, multiEntry,
                maxEntries, searchParamName, visualization);
    }
}
