/*
 * Adds a Range of bounds to a FiltersModel to drive a range slider: getMin and getMax parse the
 * bound strings, falling back to 0, and the thumb values come from the inherited selections,
 * falling back to those bounds. The indicator format follows the format string or the decimals of
 * the bounds. Cloning deep-copies the range, and the Parcel constructor reads the range after the
 * superclass fields, in writeToParcel's order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SliderFilter : FiltersModel {
	@SerializedName(value = "RangeOperators")
	var range: Range? = Range()

	constructor() : super()

	constructor(sliderFilter: SliderFilter) : super(sliderFilter) {
		// Takes its own copy of the Range, so a clone and its source keep separate bounds.
		range = sliderFilter.range?.deepCopy()
	}

	// Counts the digits after the decimal point.
	private fun getDecimalPlace(defaultValue: String): Int {
		val decimalPlace = defaultValue.indexOf('.')
		var splitPlaceDefaultValue = 0
		if (decimalPlace > -1) {
			// For "2.50" the dot is at index 1, leaving "50", so 2; without a dot the count stays
			// 0.
			splitPlaceDefaultValue = defaultValue.substring(decimalPlace + 1).length
		}
		return splitPlaceDefaultValue
	}

	private val decimalPlaceForSlider: Int
		get() {
			// Float.toString writes 5 as "5.0", so whole bounds count 1; min 1.5 and max 10.25
			// give 1 and 2, and the larger, 2, wins.
			val minDecimalPlace = getDecimalPlace(getMin().toString())
			val maxDecimalPlace = getDecimalPlace(getMax().toString())
			return if (minDecimalPlace > maxDecimalPlace) {
				minDecimalPlace
			} else {
				maxDecimalPlace
			}
		}

	fun getValue(isMin: Boolean = true): Float {
		var value = if (isMin) {
			getMin()
		} else {
			getMax()
		}
		// Index 0 of selectedValues overrides min and index 1 overrides max; a null entry or a
		// missing second entry keeps the bound.
		if (selectedValues.isNotEmpty()) {
			if (isMin) {
				value = selectedValues.firstOrNull()?.first?.toFloat() ?: value
			} else {
				if (selectedValues.size > 1) {
					value = selectedValues[1]?.first?.toFloat() ?: value
				}
			}
		}
		return value
	}

	private fun isMaxValid(): Boolean {
		// Valid only when the To operator exists with a non-empty max string; getMax returns 0
		// otherwise.
		return range?.to != null && range?.to?.max.isNullOrEmpty().not()
	}

	private fun isMinValid(): Boolean {
		return range?.from != null && range?.from?.min.isNullOrEmpty().not()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SliderFilter) return false
		// Inherited fields are compared first, then the range, matching the fields hashCode mixes.
		if (!super.equals(other)) return false
		return range == other.range
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + (range?.hashCode() ?: 0)
		return result
	}

	// Uses the configured format, otherwise one zero per decimal place of min/max for decimal types.
	fun getIndicatorTextDecimalFormat(): String {
		var decimalFormat = "0"
		if (format.formatString.isNotEmpty()) {
			decimalFormat = format.formatString
		} else {
			when (dataType) {
				DataType.INTEGER, DataType.LONG -> decimalFormat = "0"
				DataType.DECIMAL, DataType.DOUBLE, DataType.PRICE, DataType.CURRENCY, DataType.FLOATING_POINT -> {
					// Bounds 0.5 and 2.25 give 2 places and "0.00"; the "0.00" fallback applies
					// when the count is 0.
					val decimalPlace = decimalPlaceForSlider
					decimalFormat = if (decimalPlace > 0) {
						val builder = StringBuilder("0.")
						for (index in decimalPlace downTo 1) {
							builder.append("0")
						}
						builder.toString()
					} else {
						"0.00"
					}
				}
				else -> {
				}
			}
		}
		return decimalFormat
	}


	fun getLeftProgress(): Float {

		return try {
			// An empty position means nothing selected; a non-numeric one throws
			// NumberFormatException, caught below, and both fall back to min.
			if (getSelectedItemPosition(0).isEmpty()) {
				getMin()
			} else {
				getSelectedItemPosition(0).toFloat()
			}
		} catch (exception: NumberFormatException) {
			getMin()
		}

	}

	fun getRightProgress(): Float {
		return try {
			if (getSelectedItemPosition(1).isEmpty()) {
				getMax()
			} else {
				getSelectedItemPosition(1).toFloat()
			}
		} catch (exception: NumberFormatException) {
			getMax()
		}
	}

	fun getMin(): Float {
		return if (isMinValid().not()) {
			0F
		} else {
			range?.from?.min?.toFloat() as Float
		}
	}

	fun getMax(): Float {
		return if (isMaxValid().not()) {
			0F
		} else {
			range?.to?.max?.toFloat() as Float
		}
	}
	// Number of slider steps between min and max, 0 when no step size is set.
	fun getSliderStepSize(): Int {
		// Step 0.5 with min 0 and max 10 gives 20 steps; a null range falls to 0.0, so the result
		// is 0.
		return if (range?.sliderStepSize ?: (0F).toDouble() > 0) {
			((getMax() - getMin()) / range?.sliderStepSize!!).toInt()
		} else {
			0
		}
	}
	constructor(source: Parcel) : super(source) {
		range = source.readParcelable(Range::class.java.classLoader)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		dest.writeParcelable(range, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SliderFilter> = object : Parcelable.Creator<SliderFilter> {
			override fun createFromParcel(source: Parcel): SliderFilter {
				return SliderFilter(source)
			}

			override fun newArray(size: Int): Array<SliderFilter?> {
				return arrayOfNulls(size)
			}
		}
	}
    override fun clone(): SliderFilter {
        return SliderFilter(this)
    }
}
