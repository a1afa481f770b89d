/*
 * Holds one report filter as Gson reads it from the JSON keys named in its annotations, and
 * carries it between Android components as a Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, each after the CellFilter state, so the two must
 * change together. The copy constructor backs clone, and equals and hashCode cover the same six
 * fields on top of the CellFilter result. ListFilter extends each of these paths by appending its
 * own field after these.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import android.text.Html

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.readJsonElement
import com.zennetec.sdk.utils.readStringOrEmpty
import com.zennetec.sdk.utils.writeEnum
import com.zennetec.sdk.utils.writeJsonElement

/**
 * Data model to parse the filters data
 */
open class FiltersModel: CellFilter {


    /**
     * filter-id
     */
    @SerializedName("Id")
    private var filterId: String = ""

    /**
     * title of the filter
     */
    @SerializedName("Title")
    private var filterTitle: String = ""

    /**
     * data type
     */
    @SerializedName("DataType")
    var dataType: DataType = DataType.UNKNOWN

    /**
     * Display Type
     */
    @SerializedName("DisplayType")
    var displayType: DisplayType = DisplayType.UNKNOWN

    /**
     * Currency and format-string details; the parcel constructor substitutes an empty Format when
     * none was read.
     */
    @SerializedName("Format")
    var format: Format = Format()

    /**
     * Kept as unparsed JSON; encryptionContextString renders it as text.
     */
    @SerializedName("EncryptionContext")
    var encryptionContext: JsonElement? = null

    constructor()

    /**
     * Copies field by field; format gets its own Format through the data class copy, while
     * encryptionContext still points at the same JsonElement as the source.
     */
    constructor(filtersModel: FiltersModel) : super(filtersModel) {
        filterId = filtersModel.filterId
        filterTitle = filtersModel.filterTitle
        dataType = filtersModel.dataType
        displayType = filtersModel.displayType
        format = filtersModel.format.copy()
        encryptionContext = filtersModel.encryptionContext
    }

    /**
     * Reads in the same order writeToParcel writes: superclass state, id, title, data type,
     * display type, format, then encryption context.
     */
    constructor(source: Parcel) : super(source) {
        filterId = source.readStringOrEmpty()
        filterTitle = source.readStringOrEmpty()
        // enums are parcelled by name; unknown or missing names fall back to UNKNOWN
        dataType = source.readString()?.let { name ->
            DataType::class.java.enumConstants?.firstOrNull { it.name == name }
        } ?: DataType.UNKNOWN
        displayType = source.readString()?.let { name ->
            DisplayType::class.java.enumConstants?.firstOrNull { it.name == name }
        } ?: DisplayType.UNKNOWN
        format = source.readParcelable<Format>(Format::class.java.classLoader) ?: Format()
        encryptionContext = source.readJsonElement()
    }

    /**
     * Return the filter-id
     */
    override fun getId() = filterId

    override fun getTitle() = filterTitle

    /**
     * Runs the JSON text through Html.fromHtml, so entities are decoded: a primitive holding
     * a&amp;b yields "a&b" with the JSON quotes kept, because toString of a primitive includes
     * them.
     */
    val encryptionContextString:String?get() = encryptionContext?.let { Html.fromHtml(it.toString()).toString() }

    /**
     * Builds a new instance through the copy constructor; ListFilter overrides this so a clone
     * keeps the subclass and its operator.
     */
    override fun clone(): FiltersModel {
        return FiltersModel(this)
    }

    /**
     * Superclass state goes first because the parcel constructor calls super(source) before
     * reading anything of its own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(filterId)
        dest.writeString(filterTitle)
        dest.writeEnum(dataType)
        dest.writeEnum(displayType)
        dest.writeParcelable(format, flags)
        dest.writeJsonElement(encryptionContext)
    }


    /**
     * Equal only when CellFilter's equality also holds and all six fields match; format compares
     * by value as a data class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersModel) return false
        if (!super.equals(other)) return false

        other as FiltersModel

        if (filterId != other.filterId) return false
        if (filterTitle != other.filterTitle) return false
        if (dataType != other.dataType) return false
        if (displayType != other.displayType) return false
        if (format != other.format) return false
        if (encryptionContext != other.encryptionContext) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal filters hash alike; a
     * null encryptionContext contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + filterId.hashCode()
        result = 31 * result + filterTitle.hashCode()
        result = 31 * result + dataType.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + (encryptionContext?.hashCode() ?: 0)
        return result
    }



    /**
     * Named CREATOR so Android finds the static field it needs to rebuild a FiltersModel from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FiltersModel> {
        override fun createFromParcel(parcel: Parcel): FiltersModel {
            return FiltersModel(parcel)
        }

        override fun newArray(size: Int): Array<FiltersModel?> {
            return arrayOfNulls(size)
        }
    }
}
