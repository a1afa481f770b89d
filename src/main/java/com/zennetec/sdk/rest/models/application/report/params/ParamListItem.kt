/*
 * Models one selectable entry of a list parameter: a string id, an optional title and an integer
 * ordinal. It can be built from values, copied from another item, or rebuilt from a Parcel. The
 * Parcel constructor and writeToParcel must use the same field order: id, then ordinal, then
 * title. Equality and hashing use all three fields, and getId exposes paramId to satisfy
 * Identifiable.
 */
package com.zennetec.sdk.rest.models.application.report.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.readStringOrEmpty

/**
 * Represents an item in a list parameter.
 */
open class ParamListItem : Parcelable, Identifiable {
    @SerializedName("Id")
    var paramId = ""
    @SerializedName("Title")
    var title: String? = ""

    /**
     * Has no initializer, so every constructor must assign it before it returns.
     */
    @SerializedName("Ordinal")
    var ordinal: Int

    internal constructor(id: String, ordinal: Int, title: String) {
        this.paramId = id
        this.ordinal = ordinal
        this.title = title
    }

    /**
     * Items built without an ordinal get 0, so two such items with equal id and title are equal.
     */
    internal constructor(id: String, title: String) {
        this.paramId = id
        this.ordinal = 0
        this.title = title
    }

    /**
     * Copy constructor
     */
    internal constructor(paramListItem: ParamListItem) {
        paramId = paramListItem.paramId
        ordinal = paramListItem.ordinal
        title = paramListItem.title
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side corrupts
     * items passed through a Parcel.
     */
    internal constructor(parcel: Parcel) {
        paramId = parcel.readStringOrEmpty()
        ordinal = parcel.readInt()
        title = parcel.readStringOrEmpty()
    }

    override fun getId(): String {
        return paramId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paramId)
        dest.writeInt(ordinal)
        dest.writeString(title)
    }

    /**
     * Compares id, ordinal and title; title uses ==, so two items whose titles are both null
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParamListItem) {
            return false
        }
        val item = other

        if (paramId != item.paramId) {
            return false
        }
        if (ordinal != item.ordinal) {
            return false
        }
        return title == item.title
    }

    /**
     * Combines the same three fields as equals, with a null title contributing 0; for example, id
     * hash h, ordinal 2 and a null title give (31*h + 2)*31.
     */
    override fun hashCode(): Int {
        var result = paramId.hashCode()
        result = 31 * result + ordinal
        result = 31 * result + (title?.hashCode() ?: 0)

        return result
    }

    companion object CREATOR : Parcelable.Creator<ParamListItem> {
        override fun createFromParcel(parcel: Parcel): ParamListItem {
            return ParamListItem(parcel)
        }

        override fun newArray(size: Int): Array<ParamListItem?> {
            return arrayOfNulls(size)
        }
    }
}
