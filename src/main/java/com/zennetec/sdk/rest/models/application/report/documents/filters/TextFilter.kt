/*
 * Extends FiltersModel with one Operator, which equality, hashing, parcelling and cloning handle
 * after the inherited fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TextFilter : FiltersModel {
	@SerializedName(value = "Operator")
	var operator: Operator? = Operator()

	constructor() : super()

	constructor(textFilter: TextFilter) : super(textFilter) {
        // Assigns the same Operator object, so a clone and its source share it and changes to its
        // fields show in both.
        operator = textFilter.operator
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextFilter) return false
		if (!super.equals(other)) return false
		return operator == other.operator
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + (operator?.hashCode() ?: 0)
		return result
	}


	constructor(source: Parcel) : super(source) {
		// Read after the superclass fields, in the order writeToParcel writes them, or the fields
		// would misalign.
		operator = source.readParcelable(Operator::class.java.classLoader)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		dest.writeParcelable(operator, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TextFilter> = object : Parcelable.Creator<TextFilter> {
			override fun createFromParcel(source: Parcel): TextFilter {
				return TextFilter(source)
			}

			override fun newArray(size: Int): Array<TextFilter?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Goes through the copy constructor, so the Operator stays shared.
	 */
	override fun clone(): TextFilter {
		return TextFilter(this)
	}
}
