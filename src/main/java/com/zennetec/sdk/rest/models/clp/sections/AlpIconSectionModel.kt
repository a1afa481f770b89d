/*
 * Models an icon section whose ids come from two JSON lists, AppletIds and Navigations, which are
 * joined into one list when read. It also holds an orientation, a feed-count flag and the resolved
 * icon models. Parceling writes the base fields first, then both id lists, the orientation, the
 * flag, and a count followed by each wrapped icon. The parcel constructor reads them back in that
 * order. clone and copyFrom copy every field, and equals and hashCode compare the two id lists one
 * by one, not the joined list.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpIconModel
import com.zennetec.sdk.utils.readBooleanValue
import com.zennetec.sdk.utils.readStringList
import com.zennetec.sdk.utils.writeBooleanValue
import com.zennetec.sdk.utils.writeEnum
import org.parceler.Parcels

class AlpIconSectionModel : AlpSectionModel {
    @SerializedName("AppletIds") private var _iconIds: List<String>? = null

    @SerializedName("Navigations") private var _navigationIconIds: List<String>? = null
    /**
     * Builds a new list on each read: applet ids first, then navigation ids, with duplicates kept.
     * E.g. ["a","b"] and ["n"] give ["a","b","n"], and two null lists give an empty list.
     */
    val iconIds: List<String>
        get() {
            val result = mutableListOf<String>()
            _iconIds?.let { ids -> result.addAll(ids) }
            _navigationIconIds?.let { ids -> result.addAll(ids) }
            return result
        }

    @SerializedName("Orientation") var orientation: SectionOrientation = SectionOrientation.DEFAULT

    /**
     * Defaults to true, and the parcel carries its value.
     */
    @SerializedName("DisplayFeedCount") var isDisplayFeedCount: Boolean = true

    var icons: List<AlpIconModel> = emptyList()

    constructor()

    /**
     * Must match the write order exactly: the two id lists, then the orientation name, the flag
     * and the icons.
     */
    constructor(parcel: Parcel) : super(parcel) {
        _iconIds = parcel.readStringList()
        _navigationIconIds = parcel.readStringList()
        // Orientation is stored by name; a missing or unknown name falls back to the default
        val name = parcel.readString()
        // Looks the name up among the enum's constants instead of using valueOf, which throws on
        // an unknown name.
        val orientation = name?.let { SectionOrientation::class.java.enumConstants?.firstOrNull { it.name == name } }
        this.orientation = orientation ?: SectionOrientation.DEFAULT
        isDisplayFeedCount = parcel.readBooleanValue()
        icons = parcel.readIcons()
    }

    /**
     * Empty when neither id list has entries or when no icons have been resolved.
     */
    override fun isEmpty(): Boolean
        = iconIds.isEmpty() || icons.isEmpty()

    /**
     * Reads the count that the List extension below writes, then that many Parceler-wrapped icons.
     */
    private fun Parcel.readIcons(): List<AlpIconModel> {
        val list = mutableListOf<AlpIconModel>()
        val count = readInt()
        for (i in 0 until count) {
            list.add(Parcels.unwrap(readParcelable(AlpIconModel::class.java.classLoader)))
        }
        return list
    }

    override fun clone(): AlpSectionModel {
        return AlpIconSectionModel().apply { copyFrom(this@AlpIconSectionModel) }
    }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpIconSectionModel) {
            // toList copies the lists, and null stays null, so a copy keeps the difference between
            // a missing list and an empty one.
            this._iconIds = source._iconIds?.toList()
            this._navigationIconIds = source._navigationIconIds?.toList()
            this.icons = source.icons.toList()
            this.orientation = source.orientation
                this.isDisplayFeedCount = source.isDisplayFeedCount
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AlpIconSectionModel
        if (_iconIds != other._iconIds) return false
        if (_navigationIconIds != other._navigationIconIds) return false
        if (orientation != other.orientation) return false
        if (isDisplayFeedCount != other.isDisplayFeedCount) return false
        if (icons != other.icons) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (_iconIds?.hashCode() ?: 0)
        result = 31 * result + (_navigationIconIds?.hashCode() ?: 0)
        result = 31 * result + orientation.hashCode()
        result = 31 * result + isDisplayFeedCount.hashCode()
        result = 31 * result + icons.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeStringList(_iconIds)
        parcel.writeStringList(_navigationIconIds)
        // The constructor reads this back as a string and matches it against the constants' names.
        parcel.writeEnum(orientation)
        parcel.writeBooleanValue(isDisplayFeedCount)
        icons.writeToParcel(parcel, flags)
    }

    // Written as a count followed by each icon wrapped by Parceler
    private fun List<AlpIconModel>.writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        for (icon in this) {
            parcel.writeParcelable(Parcels.wrap(icon), flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlpIconSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpIconSectionModel {
            return AlpIconSectionModel(parcel)
        }

        override fun newArray(size: Int): Array<AlpIconSectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
