/*
 * Adds a duration range to the shared filter model, keeping equality, hashing, copying and the
 * Parcel form in step with that one extra field. The Range is written and read after the parent's
 * state.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DurationFilter : FiltersModel {

    @SerializedName("RangeOperators")
    var range: Range? = Range()

    constructor() : super()

    constructor(durationFilter: DurationFilter) : super(durationFilter) {
        // Takes its own copy of the Range, so a clone and its source keep separate bounds.
        range = durationFilter.range?.deepCopy()
    }

    constructor(source: Parcel) : super(source) {
        // Read after the parent's fields, matching the order that writeToParcel writes them.
        range = source.readParcelable(Range::class.java.classLoader)
    }

    override fun clone(): DurationFilter = DurationFilter(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationFilter) return false
        if (!super.equals(other)) return false

        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the parent's data; the Parcel constructor reads it in this same position.
        dest.writeParcelable(range, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationFilter> = object : Parcelable.Creator<DurationFilter> {
            override fun createFromParcel(source: Parcel): DurationFilter {
                return DurationFilter(source)
            }

            override fun newArray(size: Int): Array<DurationFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
