/*
 * Decides whether a filter cell holds a value and whether its range is acceptable, dispatching on
 * the concrete filter type. Each check reads selectedValues as pairs whose first member is the
 * entered text; null pairs or null text count as blank. Validity only rejects incomplete numbers
 * and ranges whose start exceeds their end.
 */
@file:JvmName("FilterStateKt")

package com.zennetec.mobilesky.ui.documents.templates.filters

import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import java.math.BigDecimal

/**
 * Types without a dedicated check count as empty only when they have no selected values at all.
 */
fun isEmpty(filter: CellFilter): Boolean =
    filter.run {
        when (this) {
            is DurationFilter -> isDurationEmpty(this)
            is BoxFilter -> isBoxEmpty(this)
            is TextFilter -> isTextEmpty(this)
            is ListFilter -> isListEmpty(this)
            is DateFilter -> isDateEmpty(this)
            is SliderFilter -> isSliderEmpty(this)
            else -> selectedValues.isEmpty()
        }
    }

/**
 * A box counts as filled once any one value has non-blank text.
 */
fun isBoxEmpty(box: BoxFilter): Boolean {
    box.selectedValues.run {
        if (!isNullOrEmpty() && size > 0) {
            forEach {
                val value = it?.first ?: ""
                if (value.trim().isNotEmpty()) {
                    return false
                }
            }
        }
        return true
    }
}

/**
 * The result depends on the first value only: it is filled when that text is non-blank, whether or
 * not a range end is present.
 */
fun isDateEmpty(dateFilter: DateFilter): Boolean {
    dateFilter.selectedValues.run {
        if (!isNullOrEmpty() && size > 0) {
            val start = (firstOrNull()?.first) ?: ""
            val end = if (dateFilter.isRange()) (getOrNull(1)?.first) ?: "" else ""
            if (start.trim().isNotEmpty() && end.trim().isNotEmpty()) {
                return false
            }
            if (start.trim().isNotEmpty()) {
                return false
            }
        }
    }
    return true
}

fun isDurationEmpty(duration: DurationFilter): Boolean {
    duration.selectedValues.run {
        if (!isNullOrEmpty() && size > 0) {
            forEach {
                val value = it?.first ?: ""
                if (value.trim().isNotEmpty()) {
                    return false
                }
            }
        }
    }
    return true
}

fun isListEmpty(listFilter: ListFilter): Boolean {
    listFilter.selectedValues.run {
        if (!isNullOrEmpty() && size > 0) {
            forEach {
                val value = it?.first ?: ""
                if (value.trim().isNotEmpty()) {
                    return false
                }
            }
        }
    }
    return true
}

/**
 * Needs both a min and a max; one value, or an empty string in either slot, counts as empty.
 * Unlike the other checks, whitespace is not trimmed.
 */
fun isSliderEmpty(slider: SliderFilter): Boolean {
    slider.selectedValues.run {
        if (!isNullOrEmpty() && size > 1) {
            val min = (firstOrNull()?.first) ?: ""
            val max = (get(1)?.first) ?: ""
            if (min.isNotEmpty() && max.isNotEmpty()) {
                return false
            }
        }
    }
    return true
}
/**
 * Only the first selected value is considered; any later values are ignored.
 */
internal fun isTextEmpty(text: TextFilter): Boolean {
    text.selectedValues.run {
        if (!isNullOrEmpty() && size > 0) {
            firstOrNull()?.let { cell ->
                val selected = cell.first ?: ""
                if (selected.trim().isNotEmpty()) {
                    return false
                }
            }
        }
    }
    return true
}

/**
 * Compares numerically by data type, so "10" and "9" as INTEGER are reversed while as text they
 * would not be. Text that does not parse for the type, and unlisted types, are never reported as
 * reversed.
 */
fun isReversedRange(from: String, to: String, dataType: DataType): Boolean {
    return try {
        when (dataType) {
            DataType.INTEGER -> from.toInt() > to.toInt()
            // compareTo ignores scale, so "1.50" and "1.5" count as equal and not reversed.
            DataType.CURRENCY, DataType.PRICE, DataType.DECIMAL ->
                BigDecimal(from).compareTo(BigDecimal(to)) > 0

            DataType.FLOATING_POINT -> from.toFloat() > to.toFloat()
            DataType.DOUBLE -> from.toDouble() > to.toDouble()
            DataType.LONG -> from.toLong() > to.toLong()
            else -> false
        }
    } catch (nfe: NumberFormatException) {
        false
    }
}

/**
 * Only duration and box filters can be invalid; every other type passes.
 */
fun isValid(filter: CellFilter): Boolean {
    return filter.run {
        when (this) {
            is DurationFilter -> isDurationValid(this)
            is BoxFilter -> isBoxValid(this)
            else -> true
        }
    }
}

/**
 * Both ends must be present to fail. For example, start "1 00:00" (86400000 ms) and end "0 23:00"
 * (82800000 ms) is rejected.
 */
fun isDurationValid(duration: DurationFilter): Boolean {
    duration.selectedValues.run {
        if (!isNullOrEmpty() && size > 1) {
            val start = firstOrNull()?.first ?: ""
            val end = get(1)?.first ?: ""

            if (start.isNotEmpty() && end.isNotEmpty()) {
                if (DurationParser.toMillis(start) > DurationParser.toMillis(end)) {
                    return false
                }
            }
        }
    }

    return true
}

/**
 * Entries may be partial while the user is still typing, so half-typed numbers are rejected before
 * any numeric comparison.
 */
fun isBoxValid(box: BoxFilter): Boolean {
    box.selectedValues.run {
        if (!isNullOrEmpty() && size > 1) {
            val start = firstOrNull()?.first ?: ""
            val end = get(1)?.first ?: ""

            // A lone sign or decimal point is not a complete number
            if (start.length == 1 && "[.-]".toRegex().matches(start))
                return false

            if (end.length == 1 && "[.-]".toRegex().matches(end))
                return false

            if (start == "-." || end == "-.")
                return false

            if (start.isNotEmpty() && end.isNotEmpty()) {
                // Grouping commas are stripped so "1,000" compares as 1000 against "999" and the
                // range is rejected.
                if (isReversedRange(start.replace(",", ""), end.replace(",", ""), box.dataType)) {
                    return false
                }
            }
        }
    }

    return true
}
