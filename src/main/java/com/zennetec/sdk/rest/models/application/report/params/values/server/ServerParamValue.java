/*
 * Holds one report parameter value in the shape Gson writes for the server and reads back from it.
 * The type is kept twice: as the serialized string and as the transient ParamType enum. Gson never
 * writes or reads the enum, so an instance that Gson builds has a null paramType until something
 * sets it. Equality treats the two type forms as interchangeable through isParamTypeEquals. For
 * that reason hashCode leaves both type fields out.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *
 * The generic container for a report param value as it is sent to the server.
 *
 * @param <T> the type of the param value
 *
 */
public class ServerParamValue<T> {
    
    /**
     * The type field's SerializedName uses this constant, so the JSON key and any code that refers
     * to KEY_TYPE always name the same property.
     */
    public static final String KEY_TYPE = "Type";

    /** The id of the param value */
    @SerializedName("Id")
    String id;
    
    /**
     * The type of the param value, as it is sent to the server.
     */
    @SerializedName(KEY_TYPE)
    String type;
    
    /**
     * The actual param value.
     */
    @SerializedName("Value")
    T value;
    
    /**
     * The [Optional] display value for this param values
     */
    @SerializedName("DisplayValue")
    String displayValue;
    
    /**
     * The encryption table of the param value
     */
    @SerializedName("EncryptionTable")
    String encryptionTable;
    
    /**
     * The encryption field of the param value
     */
    @SerializedName("EncryptionField")
    String encryptionField;
    
    /**
     * Used by filter param values
     */
    @SerializedName("FilterConditions") ArrayList<ListParamFilterValue.FilterConditions> filterValue;
    /**
     * Used by filter param values
     */
    @SerializedName("Categories") List<String> filterCategories;
    
    /**
     * Gson skips transient fields, so this enum never appears in the JSON and stays null after
     * deserialization until it is set, as ServerParamValueConverter.convert does.
     */
    transient ParamFieldModel.ParamType paramType;
    
    /**
     * The type must be non-null because getValue is called on it; the string form goes to the
     * server and the enum form stays local.
     */
    public ServerParamValue(final String id, final ParamFieldModel.ParamType type) {
        super();
        this.id = id;
        this.type = type.getValue();
        this.paramType = type;
    }
    
    public ServerParamValue(final String id, final ParamFieldModel.ParamType type,
            final T value) {
        this(id, type);
        this.value = value;
    }
    
    public ServerParamValue(final String id, final ParamFieldModel.ParamType type,
            final String encryptionTable, final String encryptionField,
            final T value, final String displayValue) {
        this(id, type, value);
        this.displayValue = displayValue;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
    }
    
    public ServerParamValue(final String id, final ParamFieldModel.ParamType type,
            final String encryptionTable, final String encryptionField,
            final T value) {
        this(id, type, encryptionTable, encryptionField, value, null);
    }
    
    /**
     * Filter values leave type, paramType and value null, so two filter values compare by id,
     * filters and categories alone, since isParamTypeEquals returns true when all four type fields
     * are null.
     */
    public ServerParamValue(final String id, final
            ArrayList<ListParamFilterValue.FilterConditions> filterValue, final List<String> filterCategories) {
        super();
        this.id = id;
        this.filterValue = filterValue;
        this.filterCategories = filterCategories;
    }
    
    /**
     * The types match when all four type fields are null, when both strings are equal and
     * non-null, or when both enums are the same non-null constant. They also match across forms,
     * when one side's enum getValue() or name() equals the other side's string. For example, a
     * value with only paramType P set equals one with only type set to P.name().
     */
    private boolean isParamTypeEquals(final ServerParamValue<?> other) {
        boolean paramTypesMatch = true;
        if ((this.type != null || other.type != null) || (this.paramType != null || other.paramType != null)) {
            paramTypesMatch = (this.type != null || other.type != null) && Objects.equals(this.type, other.type);
            
            paramTypesMatch = paramTypesMatch || ((this.paramType != null || other.paramType != null) && this.paramType == other.paramType);
            
            paramTypesMatch = paramTypesMatch || ((this.paramType != null && Objects.equals(this.paramType.getValue(), other.type))
                    || (this.paramType != null && Objects.equals(this.paramType.name(), other.type))
                    || (other.paramType != null && Objects.equals(other.paramType.getValue(), this.type)) 
                    || (other.paramType != null && Objects.equals(other.paramType.name(), this.type)));
        }
        return paramTypesMatch;
    }    
    
    @Override
    public boolean equals(final Object obj) {
        boolean result;
        if(this == obj) {
            result = true;
        } else if(!(obj instanceof ServerParamValue)) {
            result = false;
        } else {
            ServerParamValue<?> other = (ServerParamValue<?>) obj;
            // The ids are compared first, so values with different ids return before the costlier
            // type and list comparisons run.
            result = Objects.equals(this.id, other.id) &&
                    isParamTypeEquals(other) &&
                    Objects.equals(this.encryptionTable, other.encryptionTable) &&
                    Objects.equals(this.encryptionField, other.encryptionField) &&
                    Objects.equals(this.value, other.value) &&
                    Objects.equals(this.displayValue, other.displayValue) &&
                    Objects.equals(this.filterValue, other.filterValue) &&
                    Objects.equals(this.filterCategories, other.filterCategories);
        }
        return result;
    }

    /**
     * @return the filterCategories
     */
    public List<String> getFilterCategories() {
        return this.filterCategories;
    }

    /**
     * @return the filterValue
     */
    public ArrayList<ListParamFilterValue.FilterConditions> getFilterValue() {
        return this.filterValue;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Builds a fresh one-element list whose only ListParamFilterValue carries this value's id,
     * filter conditions and categories.
     */
    public ArrayList<ListParamFilterValue> getListParamFilterValueArrayList() {
        ArrayList<ListParamFilterValue> results = new ArrayList<>();
        results.add(new ListParamFilterValue(this.id, this.filterValue, this.filterCategories));
        return results;
    }
    
    public ParamFieldModel.ParamType getParamType() {
        return this.paramType;
    }

    /**
     * The type and paramType fields are left out on purpose. Values that isParamTypeEquals finds
     * equal can hold different type strings or enums, and hashing those fields would give equal
     * objects different hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.encryptionTable, this.encryptionField,
                this.value, this.displayValue, this.filterValue, this.filterCategories);
    }    
}
