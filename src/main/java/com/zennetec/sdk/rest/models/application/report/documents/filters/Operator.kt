/*
 * Describes how a filter compares values: its name, comparison type, bounds, default, placeholder,
 * a list of choices and a search parameter. Gson fills it from the annotated JSON keys, and it
 * travels in a Parcel through writeToParcel and the parcel constructor, which must keep the same
 * field order. ListFilter carries one, and equals and hashCode cover all eight fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.readStringOrEmpty
import com.zennetec.sdk.utils.writeEnum

/**
 * Defaults such as bounds "0", search parameter "name" and type UNKNOWN remain whenever the JSON
 * omits a key.
 */
open class Operator() : Parcelable {

    /**
     * Operator name
     */

    @SerializedName("Name")
    var id: String = ""

    /**
     * Min value
     */
    @SerializedName("Min")
    var min: String? = "0"


    /**
     * Max value
     */
    @SerializedName("Max")
    var max: String? = "0"

    /**
     * OperatorType type of operator type
     */
    @SerializedName("Type")
    var type: OperatorType? = OperatorType.UNKNOWN

    /**
     * default value of operator
     */
    @SerializedName("DefaultValue")
    var defaultValue: String = ""

    /**
     * Place Holder if any
     */
    @SerializedName("Placeholder")
    var placeholder: String = ""

    /**
     * List Item
     */
    @SerializedName("List")
    var listFilter: ListItem = ListItem()

    /**
     * Search Parameter of operator
     */
    @SerializedName("SearchParameter")
    var searchParameter: String = "name"

    /**
     * Calls this() first so defaults are set, then reads in writeToParcel's order: id, type,
     * default value, placeholder, list, search parameter, min, max.
     */
    constructor(source: Parcel) : this() {
        id = source.readStringOrEmpty()
        // the type is parcelled by name; unknown or missing names fall back to UNKNOWN
        type = source.readString()?.let { name ->
            OperatorType::class.java.enumConstants?.firstOrNull { it.name == name }
        } ?: OperatorType.UNKNOWN
        defaultValue =
                source.readStringOrEmpty()
        placeholder =
                source.readStringOrEmpty()
        // A missing list falls back to an empty ListItem, keeping listFilter non-null.
        listFilter =
                source.readParcelable<ListItem>(ListItem::class.java.classLoader)
                        ?: ListItem()
        searchParameter =
                source.readStringOrEmpty()
        min =
                source.readStringOrEmpty()
        max =
                source.readStringOrEmpty()
    }


    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Matches any Operator instance, subclasses included, when all eight fields are equal;
     * listFilter compares by value as a data class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Operator) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (defaultValue != other.defaultValue) return false
        if (placeholder != other.placeholder) return false
        if (listFilter != other.listFilter) return false
        if (searchParameter != other.searchParameter) return false
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, null-safe for type, min and max, so equal operators
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + listFilter.hashCode()
        result = 31 * result + searchParameter.hashCode()
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    /**
     * A null type is written as a null name and read back as UNKNOWN, so a round trip turns null
     * into UNKNOWN.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(type?.name)
            writeString(defaultValue)
            writeString(placeholder)
            writeParcelable(listFilter, flags)
            writeString(searchParameter)
            writeString(min)
            writeString(max)
        }
    }

    companion object CREATOR : Parcelable.Creator<Operator> {
        override fun createFromParcel(parcel: Parcel): Operator {
            return Operator(parcel)
        }

        override fun newArray(size: Int): Array<Operator?> {
            return arrayOfNulls(size)
        }

    }

    /**
     *  operator types
     */
    enum class OperatorType {
        /**
         * Gson maps the JSON names to constants, e.g. "GreaterThan" becomes GREATER, while the
         * parcel stores the constant name GREATER itself.
         */
        @SerializedName("GreaterThan")
        GREATER,

        @SerializedName("SmallerThan")
        SMALLER,

        @SerializedName("GreaterThanEquals")
        GREATER_EQUAL,

        @SerializedName("LessThanEquals")
        SMALLER_EQUAL,

        @SerializedName("Contains")
        CONTAINS,

        @SerializedName("OneOf")
        ONE_OF,
        /**
         * Without a JSON name Gson maps only the literal "UNKNOWN" here; it is also the
         * unparcelling fallback for a missing or unknown type.
         */
        UNKNOWN
    }


}
