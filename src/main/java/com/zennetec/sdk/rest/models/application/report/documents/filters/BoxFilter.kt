/*
 * Adds one Range of from and to bounds, read from the RangeOperators key, to a FiltersModel. It
 * carries that range through copying, parcelling, equality and hashing, after the parent class's
 * own part in each.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A range filter entered in two boxes, from and to.
 */
class BoxFilter : FiltersModel {
	/**
	 * Starts as an empty Range for a filter built in code, but may be null when the JSON or parcel
	 * holds none; the methods below accept null.
	 */
	@SerializedName(value = "RangeOperators")
	var range: Range? = Range()

	constructor() : super()

	constructor(boxFilter: BoxFilter) : super(boxFilter) {
		// Takes its own copy of the Range, so a clone and its source keep separate bounds.
		range = boxFilter.range?.deepCopy()
	}

	/**
	 * The parent reads its part first, then the range, in the same order writeToParcel writes
	 * them; changing either order misreads the parcel.
	 */
	constructor(source: Parcel) : super(source) {
		range = source.readParcelable(Range::class.java.classLoader)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		dest.writeParcelable(range, flags)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BoxFilter) return false
		if (!super.equals(other)) return false
		return range == other.range
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + (range?.hashCode() ?: 0)
		return result
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BoxFilter> = object : Parcelable.Creator<BoxFilter> {
			override fun createFromParcel(source: Parcel): BoxFilter {
				return BoxFilter(source)
			}

			override fun newArray(size: Int): Array<BoxFilter?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun clone(): BoxFilter {
		return BoxFilter(this)
	}
}
