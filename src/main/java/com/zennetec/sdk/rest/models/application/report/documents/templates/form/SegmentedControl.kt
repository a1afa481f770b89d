package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.writeEnum

/**
 * Data model abstraction layer for the form container,
 * to be used by the interface implementers.
 *
 * @property segmentHeight Height to be used for the segments of the item views.
 * @property segmentItemViews Segments composing the panel.
 * @property minimalWidth Minimal width for a full-sized segment.
 *
 * @restApi
 */
class SegmentedControl() : Parcelable {

    /**
     * Null when the JSON sets "SegmentItemViews" to null. The getter then returns a new empty list
     * on each call, so items added to that list are not kept.
     */
    @SerializedName("SegmentItemViews")
    private var segmentItemViews: MutableList<SegmentItemView>? = mutableListOf()

    @SerializedName("Height")
    private var segmentHeight: SegmentSize? = null

    @SerializedName("MinimumWidth")
    private var minimalWidth: SegmentSize? = null

    /**
     * Gets segments composing the panel.
     *
     * @return Collection of item views the segments are made up of.
     */
    fun getSegmentItemViews() = segmentItemViews ?: mutableListOf()

    /**
     * A missing "Height" counts as MEDIUM, which gives 96 dp.
     */
    private fun getSegmentHeight() = segmentHeight ?: SegmentSize.MEDIUM

    /**
     * A missing "MinimumWidth" also counts as MEDIUM, which gives 75 dp.
     */
    private fun getSegmentMinimumWidth() = minimalWidth ?: SegmentSize.MEDIUM

    /**
     * Gets height to be used for the segments of the item views in DP.
     *
     * @return Height of the segments in DP.
     */
    fun getSegmentHeightInDP() = when (getSegmentHeight()) {
        SegmentSize.SMALL -> 64
        SegmentSize.MEDIUM -> 96
        SegmentSize.LARGE -> 172
    }

    /**
     * Gets minimal width for a full-sized segment in DP.
     *
     * @return Minimum width of the segments in DP.
     */
    fun getSegmentMinimumWidthInDP() = when (getSegmentMinimumWidth()) {
        SegmentSize.SMALL -> 50
        SegmentSize.MEDIUM -> 75
        SegmentSize.LARGE -> 135
    }

    override fun describeContents() = 0

    /**
     * Writes object into a parcel.
     *
     * @param dest The parcel in which the field is to be written.
     * @param flags The flags of the parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reading constructor: height, then minimum width, then the
        // item list.
        dest.writeEnum(segmentHeight)
        dest.writeEnum(minimalWidth)
        dest.writeList(segmentItemViews)
    }

    /**
     * Reads object from a parcel.
     *
     * @param source The parcel in which the field is read from.
     */
    constructor(source: Parcel) : this() {
        // The size is looked up by enum constant name. A null or unknown name becomes MEDIUM, so
        // the restored object never holds a null size.
        val heightName = source.readString()
        segmentHeight =
            SegmentSize.values().firstOrNull { it.name == heightName } ?: SegmentSize.MEDIUM
        val minimalWidthName = source.readString()
        minimalWidth =
            SegmentSize.values().firstOrNull { it.name == minimalWidthName } ?: SegmentSize.MEDIUM
        // This fills the empty list made by the field initializer. Elements are appended to that
        // list rather than a new list being assigned.
        source.readList(getSegmentItemViews(), ItemView::class.java.classLoader)
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (segmentHeight?.hashCode() ?: 0)
        result = 31 * result + (minimalWidth?.hashCode() ?: 0)
        result = 31 * result + (segmentItemViews?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (other !is SegmentedControl) return false
        if (segmentHeight != other.segmentHeight ||
            minimalWidth != other.minimalWidth ||
            segmentItemViews != other.segmentItemViews
        ) {
            return false
        }
        return true
    }

    companion object CREATOR : Parcelable.Creator<SegmentedControl> {
        override fun createFromParcel(parcel: Parcel) = SegmentedControl(parcel)
        override fun newArray(size: Int): Array<SegmentedControl?> = arrayOfNulls(size)
    }
}
