/*
 * Holds one category of report filters and its list of filter condition ids, read from JSON by the
 * Gson field names and passed between Android components as a Parcelable. The copy constructor,
 * clone and the Parcel constructor each fill the same five fields, and equals and hashCode compare
 * all five. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.readBooleanValue
import com.zennetec.sdk.utils.readStringList
import com.zennetec.sdk.utils.readStringOrEmpty
import com.zennetec.sdk.utils.writeBooleanValue

class Category : Identifiable, Parcelable {

    @SerializedName("Id")
    var categoryId: String = ""

    override fun getId(): String =
        categoryId

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("FilterConditionIds")
    var filterConditionIds = mutableListOf<String>()

    /**
     * Starts at -1 until it is assigned, and it takes part in equals, hashCode and the parcel, so
     * two categories that differ only in ordinal are not equal.
     */
    var ordinal = -1

    /**
     * Part of equals and hashCode, so selecting or unselecting a category changes its hash; if it
     * sits in a hash-based set at that moment, it will no longer be found there.
     */
    var isSelected: Boolean = false

    constructor()

    constructor(category: Category) {
        categoryId = category.categoryId
        title = category.title
        // Copies into a new list, so adding or removing condition ids on a clone leaves the
        // source's list as it was.
        filterConditionIds = category.filterConditionIds.toMutableList()
        ordinal = category.ordinal
        isSelected = category.isSelected
    }

    fun clone(): Category {
        return Category(this)
    }

    /**
     * Reads id, title, condition ids, ordinal and selection in the same order as writeToParcel; if
     * either side changes order alone, every later field is read wrongly.
     */
    constructor(parcel: Parcel) {
        categoryId = parcel.readStringOrEmpty()
        title = parcel.readStringOrEmpty()
        filterConditionIds = parcel.readStringList().toMutableList()
        ordinal = parcel.readInt()
        isSelected = parcel.readBooleanValue()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an object of any other class is
        // never equal to a Category.
        if (javaClass != other?.javaClass) return false

        other as Category

        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (filterConditionIds != other.filterConditionIds) return false
        if (ordinal != other.ordinal) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + filterConditionIds.hashCode()
        result = 31 * result + ordinal.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(title)
        dest.writeStringList(filterConditionIds)
        dest.writeInt(ordinal)
        dest.writeBooleanValue(isSelected)
    }

    /**
     * The companion is named CREATOR, so Android finds it as the static creator it needs when it
     * rebuilds a Category from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
