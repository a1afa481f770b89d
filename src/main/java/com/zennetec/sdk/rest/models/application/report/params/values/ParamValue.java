/*
 * Base model for one report parameter value: Gson maps the JSON keys named by the constants onto
 * its fields, and subclasses supply the type, emptiness test, copy and text form. For Android
 * parcels, writeParcelable writes a presence byte, the ParamValueType ordinal and a
 * Parceler-wrapped parcelable of the concrete class; readParcelable reverses those steps. The two
 * nested converters adapt these helpers to Parceler for single values and for ArrayLists.
 * ParamValueListWrapper, together with wrapParcelList and unwrapParcelList, lets a whole list be
 * passed as one Parcelable. convertForServer hands this value to ServerParamValueFactory to obtain
 * its server-side form.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueFactory;
import com.zennetec.sdk.utils.FileVault;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

/**
 * Represents a parameter value.
 *
 * @param <T> type of the value
 */
@SuppressWarnings("unused")
public abstract class ParamValue<T>
{
    public static final String VALUE_KEY = "Value";
    public static final String DISPLAY_VALUE_KEY = "DisplayValue";
    public static final String VALUE_KEY_FILTER = "SubmittedOperatorsValues";
    public static final String ID_KEY = "Id";

    public static final String ENCRYPTION_TABLE = "EncryptionTable";
    public static final String ENCRYPTION_FIELD = "EncryptionField";

    /**
     * Typed payload read from the JSON key "Value"; each subclass fixes T.
     */
    @SerializedName(VALUE_KEY)
    T value;

    @SerializedName(DISPLAY_VALUE_KEY)
    String displayValue;

    /**
     * Value submitted with filter operators, read from "SubmittedOperatorsValues"; it has the same
     * type T as value.
     */
    @SerializedName(VALUE_KEY_FILTER)
    T filterValue;

    /**
     * Filter category names from the "Categories" key; null when the JSON omits them.
     */
    @SerializedName("Categories")
    List<String> filterCategories;

    @SerializedName(ENCRYPTION_TABLE)
    String encryptionTable;

    @SerializedName(ENCRYPTION_FIELD)
    String encryptionField;

    @SerializedName(ID_KEY)
    String id;

    /**
     * Returns the param type.
     *
     * @return the param type
     *
     * @see ParamValueType ParamValueType
     */
    public abstract ParamValueType getType();

    /**
     * Returns whether no value is set.
     *
     * @return true if no value is set
     */
    public abstract boolean isEmpty();

    /**
     * ParamValueWrapper.create(ParamValueWrapper) relies on this to copy the value while keeping
     * the wrapper id.
     */
    public abstract ParamValue<T> clone();

    public abstract String toString();

    /**
     * Converts this ParamValue object to a corresponding ServerParamValue object.
     *
     * @param release   The targeted SDK release version.
     * @param fileVault The file vault handed on to the server value.
     * @return the corresponding ServerParamValue
     */
    public ServerParamValue<?> convertForServer(ReleaseVersion release, FileVault fileVault)
    {
        // The factory receives this object, the release and the vault unchanged and decides the
        // server representation.
        return ServerParamValueFactory.map(this,release,fileVault);
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setFilterValue(T filterValue) {
        this.filterValue = filterValue;
    }

    public void setEncryptionTable(String encryptionTable) {
        this.encryptionTable = encryptionTable;
    }

    public void setEncryptionField(String encryptionField) {
        this.encryptionField = encryptionField;
    }

    public T getValue()
    {
        return value;
    }

    public String getDisplayValue()
    {
        return displayValue;
    }

    public T getFilterValue()
    {
        return filterValue;
    }

    public List<String> getFilterCategories() {
        return filterCategories;
    }

    public String getEncryptionTable()
    {
        return encryptionTable;
    }

    public String getEncryptionField()
    {
        return encryptionField;
    }

    /**
     * Package-private no-argument constructor, reached through subclass no-argument constructors
     * that parcel readers call before setting fields directly.
     */
    ParamValue()
    {
    }

    public ParamValue(String id)
    {
        this.id = id;
    }

    /**
     * The categories list is stored as given, so later changes the caller makes to it show through
     * this object.
     */
    public ParamValue(String id, List<String> filterCategories) {
        this.id = id;
        this.filterCategories = filterCategories;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Sets the id of the parameter.
     *
     * @param id The id of the parameter
     */
    protected void setId(String id)
    {
        this.id = id;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means two different subclasses are never
        // equal, even with identical fields.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        ParamValue<?> that = (ParamValue<?>) o;
        // Objects.equals treats two nulls as equal, so values with the same unset fields compare
        // equal.
        return Objects.equals(id, that.id) && Objects.equals(value, that.value) &&
               Objects.equals(displayValue, that.displayValue) && Objects.equals(filterValue, that.filterValue) &&
               Objects.equals(filterCategories, that.filterCategories) && Objects.equals(encryptionTable, that.encryptionTable) &&
               Objects.equals(encryptionField, that.encryptionField);
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the seven fields compared in equals, so equal objects always share a hash
        // code.
        return Objects.hash(id, value, displayValue, filterValue, filterCategories, encryptionTable, encryptionField);
    }

    protected static ParamValue<?> readParcelable(Parcel in)
    {
        // A presence byte of 1 means a value follows; any other byte, including the 0 written for
        // null, yields null.
        if (in.readByte() == 1)
        {
            // The ordinal indexes ParamValueType.values(), so enum order must match on both sides
            // of the parcel; an out-of-range ordinal throws ArrayIndexOutOfBoundsException. The
            // class is used only to choose a class loader, because Parcel.writeParcelable stores
            // the parcelable's own class name.
            Class<?> clazz = ParamValueType.values()[in.readInt()].getClassOf();
            Parcelable p = in.readParcelable(clazz.getClassLoader());
            // Parcels.unwrap returns the ParamValue held by the Parceler wrapper.
            return Parcels.unwrap(p);
        }
        else
        {
            return null;
        }
    }

    protected static void writeParcelable(ParamValue<?> paramValue, Parcel dest)
    {
        dest.writeByte(paramValue == null ? (byte) 0 : (byte) 1);
        if (paramValue != null)
        {
            // The ordinal is written even for SEARCH_LIST subclasses; readParcelable uses it only
            // to choose a class loader.
            dest.writeInt(paramValue.getType().ordinal());
            // SEARCH_LIST is produced by two concrete classes, so the wrapper class is picked from
            // the runtime instance rather than from getClassOf. This ensures the matching Parceler
            // wrapper encodes the value.
            if (paramValue.getType() == ParamValueType.SEARCH_LIST && paramValue instanceof SearchListArrayParamValue) {
                dest.writeParcelable(Parcels.wrap(SearchListArrayParamValue.class,paramValue), 0);
            } else if (paramValue.getType() == ParamValueType.SEARCH_LIST && paramValue instanceof GroupedSearchListParamValue) {
                    dest.writeParcelable(Parcels.wrap(GroupedSearchListParamValue.class,paramValue), 0);
            } else {
                // Every other type relies on getClassOf naming the class Parceler should wrap this
                // value as.
                dest.writeParcelable(Parcels.wrap(paramValue.getType().getClassOf(),paramValue), 0);
            }
        }
    }

    public static Parcelable wrapParcelList(List<? extends ParamValue<?>> list)
    {
        // The wrapper copies the list, so changes to the caller's list after this call are not
        // parceled.
        return Parcels.wrap(new ParamValueListWrapper(list));
    }

    public static List<ParamValue<?>> unwrapParcelList(Parcelable in)
    {
        // A null unwrap result maps to null rather than an empty list.
        ParamValueListWrapper paramValueListWrapper = Parcels.unwrap(in);
        if (paramValueListWrapper == null)
        {
            return null;
        }
        else
        {
            return paramValueListWrapper.getParamValues();
        }
    }

    /**
     * Wrapper class to encapsulate list Parcelable for parcelling.
     */
    public static class ParamValueListWrapper
    {
        /**
         * Stays null when the wrapper was built from a null list.
         */
        List<ParamValue<?>> paramValues;

        /**
         * No-argument constructor used by the parcel reader, which assigns paramValues afterwards.
         */
        ParamValueListWrapper()
        {

        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ParamValueListWrapper(List<? extends ParamValue<?>> paramValues)
        {
            if (paramValues != null)
            {
                // The copy is made into a raw ArrayList so a list of any ParamValue subtype can be
                // held as List<ParamValue<?>>.
                this.paramValues = new ArrayList(paramValues);
            }
        }

        public List<ParamValue<?>> getParamValues()
        {
            return paramValues;
        }
    }

    /**
     * Writes a list of ParamValue objects to a Parcel and reads it back.
     */
    @SuppressWarnings("unused")
    static class ParamValueListConverter extends ArrayListParcelConverter<ParamValue<?>>
    {
        @Override
        public void itemToParcel(ParamValue<?> input, Parcel parcel)
        {
            // Each element gets its own presence byte, so null entries survive the round trip.
            ParamValue.writeParcelable(input, parcel);
        }

        @Override
        public ParamValue<?> itemFromParcel(Parcel parcel)
        {
            // Reads one element in the same byte, ordinal and parcelable order that itemToParcel
            // wrote.
            return ParamValue.readParcelable(parcel);
        }
    }

    /**
     * Writes a ParamValue object to a Parcel and reads it back.
     */
    @SuppressWarnings("unused")
    static class ParamValueConverter implements ParcelConverter<ParamValue<?>>
    {
        @Override
        public void toParcel(ParamValue<?> input, Parcel parcel)
        {
            // Single values use the same encoding as list elements, including the null marker.
            ParamValue.writeParcelable(input, parcel);
        }

        @Override
        public ParamValue<?> fromParcel(Parcel parcel)
        {
            return ParamValue.readParcelable(parcel);
        }
    }
}
