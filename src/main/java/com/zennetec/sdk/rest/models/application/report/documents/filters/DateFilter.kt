/*
 * Adds a date range or operator to the shared filter model and turns the selected entries into
 * epoch-style Long values. Whether a range is set decides if one or two timestamps are read from
 * the selection. Copying and parceling add these two fields after the parent's state.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DateFilter : FiltersModel {

    @SerializedName("RangeOperators")
    var range: Range? = null

    @SerializedName("Operator")
    var operator: Operator? = null

    constructor() : super()

    constructor(dateFilter: DateFilter) : super(dateFilter) {
        // Copies the Range and Operator references rather than the objects, so a clone and its
        // source share them.
        range = dateFilter.range
        operator = dateFilter.operator
    }

    /**
     * The parent's fields come first, then range and operator, in the same order that
     * writeToParcel writes them.
     */
    constructor(source: Parcel) : super(source) {
        range = source.readParcelable(Range::class.java.classLoader)
        operator = source.readParcelable(Operator::class.java.classLoader)
    }

    override fun clone(): DateFilter = DateFilter(this)

    fun isRange(): Boolean = range != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFilter) return false
        if (!super.equals(other)) return false

        if (range != other.range) return false
        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (range?.hashCode() ?: 0)
        result = 31 * result + (operator?.hashCode() ?: 0)
        return result
    }

    /**
     * Parses the first selected entry, and also the last one when a range is set. With "1000" and
     * "2000" selected and a range set, the result is [1000, 2000]; without a range it is [1000].
     * With a single entry and a range set, the result is [1000, 1000]. Blank entries are skipped,
     * and text that is not a number throws NumberFormatException.
     */
    fun getSelectedDateInLong(): List<Long> {
        val timestamps = mutableListOf<Long>()
        if (selectedValues.isNotEmpty()) {
            val fromTimeStamp = getSelectedItemPosition(position = 0)
            if (fromTimeStamp.isNotBlank()) timestamps.add(fromTimeStamp.toLong())
            if (isRange()) {
                val toTimeStamp = getSelectedItemPosition(selectedValues.size - 1)
                if (toTimeStamp.isNotBlank()) timestamps.add(toTimeStamp.toLong())
            }
        }
        return timestamps
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the parent's data; the Parcel constructor reads these fields in this same
        // order.
        dest.writeParcelable(range, flags)
        dest.writeParcelable(operator, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateFilter> = object : Parcelable.Creator<DateFilter> {
            override fun createFromParcel(source: Parcel): DateFilter {
                return DateFilter(source)
            }

            override fun newArray(size: Int): Array<DateFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
