/*
 * Holds the fields shared by every section: Gson fills them from JSON keys such as Id, Title and
 * Type, and Android Parcels carry them between components. The Parcel constructor reads the fields
 * in the same order that writeToParcel writes them. Subclasses call it first and then read their
 * own fields. The getters turn null backing fields into empty strings or UNKNOWN. The nested
 * converter writes each list item's type name ahead of the item so that the item comes back as its
 * own subclass, and copyFrom, clone, equals and hashCode all cover the same five fields.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.readBooleanValue
import com.zennetec.sdk.utils.readStringOrEmpty
import com.zennetec.sdk.utils.writeBooleanValue
import com.zennetec.sdk.utils.writeEnum
import org.parceler.converter.ArrayListParcelConverter

open class AlpSectionModel() : Identifiable, Parcelable {
    constructor(parcel: Parcel) : this() {
        _id = parcel.readStringOrEmpty()
        _title = parcel.readStringOrEmpty()
        // If the name matches no entry, _type stays null, and the type getter then reports
        // UNKNOWN.
        _type = parcel.readString()?.let { readString ->
            AlpSectionType.entries.firstOrNull { it.name == readString }
        }
        hideHeader = parcel.readBooleanValue()
        hideSectionIfEmpty = parcel.readBooleanValue()
    }

    @SerializedName(value = "Id")
    private var _id: String? = null
    @SerializedName(value = "Title")
    private var _title: String? = null
    @SerializedName(value = TYPE_KEY)
    private var _type: AlpSectionType? = null

    @SerializedName(value = "HideHeader")
    var hideHeader: Boolean = false

    @SerializedName(value = "HideSectionIfEmpty")
    var hideSectionIfEmpty = false

    open fun copyFrom(source: AlpSectionModel) {
        _id = source._id
        _title = source._title
        _type = source._type
        hideHeader = source.hideHeader
        hideSectionIfEmpty = source.hideSectionIfEmpty
    }

    constructor(id: String?, type: AlpSectionType?): this() {
        this._id = id
        this._type = type
    }

    companion object {
        const val TYPE_KEY = "Type"

        @JvmField
        val CREATOR: Parcelable.Creator<AlpSectionModel> = object : Parcelable.Creator<AlpSectionModel> {
            override fun createFromParcel(parcel: Parcel): AlpSectionModel {
                return AlpSectionModel(parcel)
            }

            override fun newArray(size: Int): Array<AlpSectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes each list item behind its type name. On read, a missing or unmatched name gives null
     * for that item; otherwise the item is read with the loader of the class named in
     * AlpSectionType.classOf.
     */
    class HomepageSectionModelListParcelConverter : ArrayListParcelConverter<AlpSectionModel>() {
        override fun itemToParcel(input: AlpSectionModel, parcel: Parcel) {
            // The type is written first so the matching subclass loader can be picked on read
            parcel.writeString(input._type?.name)
            parcel.writeParcelable(input, 0)
        }

        override fun itemFromParcel(parcel: Parcel): AlpSectionModel? {
            return parcel.readString()?.let { readString ->
                val type = AlpSectionType.entries.firstOrNull { it.name == readString }
                type?.classOf?.java?.let { classOf ->
                    parcel.readParcelable(classOf.classLoader) as AlpSectionModel?
                }
            }
        }
    }

    override fun getId(): String =
        _id.orEmpty()

    val title: String
        get() = _title.orEmpty()

    val type: AlpSectionType
        get() = _type ?: AlpSectionType.UNKNOWN

    /**
     * True only when the flag is set, the section has no content and it is not loading. The base
     * isEmpty and isLoading both return false, so a plain AlpSectionModel never hides. A
     * ChartsSectionModel with the flag set, no chart ids and a non-null chartItems list returns
     * true.
     */
    fun shouldHide(): Boolean {
        return hideSectionIfEmpty && isEmpty() && !isLoading()
    }

    open fun isEmpty(): Boolean = false
    open fun isLoading(): Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_title)
        parcel.writeString(_type?.name)
        parcel.writeBooleanValue(hideHeader)
        parcel.writeBooleanValue(hideSectionIfEmpty)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes are compared, a subclass never equals a base instance that
        // holds the same five fields.
        if (javaClass != other?.javaClass) return false

        other as AlpSectionModel

        if (_id != other._id) return false
        if (_title != other._title) return false
        if (_type != other._type) return false
        if (hideHeader != other.hideHeader) return false
        if (hideSectionIfEmpty != other.hideSectionIfEmpty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (_title?.hashCode() ?: 0)
        result = 31 * result + (_type?.hashCode() ?: 0)
        result = 31 * result + hideHeader.hashCode()
        result = 31 * result + hideSectionIfEmpty.hashCode()
        return result
    }

    /**
     * Builds a base instance, so subclasses override this to keep their own type and fields.
     */
    open fun clone(): AlpSectionModel {
        return AlpSectionModel().apply {
            copyFrom(this@AlpSectionModel)
        }
    }
}
