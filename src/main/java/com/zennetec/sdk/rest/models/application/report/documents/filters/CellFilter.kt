/*
 * Models a filter on one cell. It keeps a sorted set of possible values and an ordered list of the
 * values that are selected. Most of the select methods add a value only if it is among the
 * possible values; selectReferenceValue skips that check. Copies and the Parcel form carry id,
 * title, both collections and ordinal. Subclasses can override the title getter, the select
 * methods and isSelected.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.parcelable.Pair
import com.zennetec.sdk.utils.parcelable.PairListConverter
import java.util.TreeSet

open class CellFilter() : Parcelable, Identifiable {

    override fun getId(): String =
        cellId

    private var cellId: String = ""

    private var title: String = ""

    open fun getTitle(): String = title

    var selectedValues = mutableListOf<Pair?>()
        private set

    /**
     * In a TreeSet, duplicates collapse and iteration follows the Pair ordering, and contains and
     * remove match by that ordering rather than by equals.
     */
    private var allValues = TreeSet<Pair>()

    var ordinal = -1

    constructor(source: Parcel) : this() {
        cellId = source.readString().orEmpty()
        title = source.readString().orEmpty()
        allValues = with(PairListConverter) { source.readPairSet() }
        // Reads the possible values, then the selection, mirroring writeToParcel; the list is cast
        // so that it can later hold null entries.
        selectedValues = with(PairListConverter) { source.readPairList() } as MutableList<Pair?>
        ordinal = source.readInt()
    }

    constructor(cellFilter: CellFilter) : this() {
        // When the source is a FiltersModel, the id and title come from its getters, so any
        // override of getTitle is captured instead of the private field.
        cellId = if (cellFilter is FiltersModel) {
            cellFilter.id
        } else {
            cellFilter.cellId
        }
        title = if (cellFilter is FiltersModel) {
            cellFilter.getTitle()
        } else {
            cellFilter.title
        }
        // Builds new collections but keeps the same Pair objects, so adding or removing values in
        // the copy does not touch the source.
        allValues = TreeSet(cellFilter.allValues.toMutableList())
        selectedValues = cellFilter.selectedValues.toMutableList()
        ordinal = cellFilter.ordinal
    }

    constructor(cellId: String?, title: String?) : this() {
        this.cellId = cellId.orEmpty()
        this.title = title.orEmpty()
    }

    /**
     * Clears selected values and List of Possible values
     */
    fun clear() {
        allValues.clear()
        selectedValues.clear()
    }

    fun addValue(value: String?) {
        // Stores the value with an empty description, which is the same key that
        // selectValue(String) and removeValueFromAllValues look up.
        allValues.add(Pair(value.orEmpty(), ""))
    }

    fun addValue(value: String?, description: String?) {
        allValues.add(Pair(value.orEmpty(), description.orEmpty()))
    }

    fun addValue(value: List<Pair>) {
        allValues.addAll(value)
    }

    fun removeValueFromAllValues(value: String) {
        // An empty value is ignored, and only an entry that matches (value, "") is removed; a
        // value added with a description is not matched by this call.
        if (value.isNotEmpty()) {
            allValues.remove(Pair(value, ""))
        }
    }

    fun setSelectionList(values: List<Pair>) {
        selectedValues.clear()
        values.forEach { selectedValues.add(it) }
    }

    fun clearSelection() = selectedValues.clear()

    /**
     * Unlike the Pair overload, this does not check for duplicates, so selecting the same string
     * twice adds it twice.
     */
    open fun selectValue(value: String?) {
        if (allValues.contains(Pair(value.orEmpty(), ""))) {
            selectedValues.add(Pair(value.orEmpty(), ""))
        }
    }

    open fun selectValue(value: Pair?) {
        if (allValues.contains(value) && !selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    /**
     * Skips the allValues check, so a value that is not among the possible values can still be
     * selected; only duplicates are rejected.
     */
    open fun selectReferenceValue(value: Pair?) {
        if (!selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    open fun unselectValue(value: Pair?) {
        selectedValues.remove(value)
    }

    fun selectValueAtPosition(value: String?, position: Int) {
        if (allValues.contains(Pair(value.orEmpty(), ""))) {
            // A position outside 0..size falls back to 0. With two selected values, position 2
            // appends at the end, while position 5 inserts at the front.
            val pos = if (position in 0..selectedValues.size) position else 0
            selectedValues.add(pos, Pair(value.orEmpty(), ""))
        }
    }

    fun removeSelectedItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException if the position is out of range.
        selectedValues.removeAt(position)
    }

    /**
     * Unlike setSelectionList, this swaps in a new list object. A list taken earlier from
     * selectedValues is emptied and is no longer the live selection.
     */
    fun setSelection(values: List<Pair>) {
        val newValues = values.toMutableList<Pair?>()
        selectedValues.clear()
        selectedValues = newValues
    }

    fun getSelectedItemsString(noneValueText: String) =
        selectedValues.joinToString { (if (it?.first.isNullOrBlank()) noneValueText else it?.first).orEmpty() }

    fun getAllValues() = allValues.toList()

    fun getAllValuesPairs() = allValues.toList()

    fun getSelectedItemPosition(position: Int): String {
        // Returns "" when the index is out of range, the entry is null or its first is null.
        val item = selectedValues.elementAtOrNull(position) ?: return ""
        return item.first ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CellFilter

        if (cellId != other.cellId) return false
        if (title != other.title) return false
        if (allValues != other.allValues) return false
        if (selectedValues != other.selectedValues) return false
        if (ordinal != other.ordinal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cellId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + allValues.hashCode()
        result = 31 * result + selectedValues.hashCode()
        result = 31 * result + ordinal.hashCode()
        return result
    }

    /**
     * True as soon as the list has any entry, including a null one.
     */
    open fun isSelected() = selectedValues.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cellId)
        dest.writeString(title)
        with(PairListConverter) { allValues.writePairSet(dest, flags) }
        with(PairListConverter) { (selectedValues as List<Pair>).writePairList(dest, flags) }
        dest.writeInt(ordinal)
    }

    override fun describeContents() = 0

    open fun clone(): CellFilter = CellFilter(this)
    /**
     * The companion is named CREATOR, so Android finds it as the static creator it needs when it
     * rebuilds a CellFilter.
     */
    companion object CREATOR : Parcelable.Creator<CellFilter> {
        override fun createFromParcel(parcel: Parcel): CellFilter {
            return CellFilter(parcel)
        }

        override fun newArray(size: Int): Array<CellFilter?> {
            return arrayOfNulls(size)
        }
    }
}
