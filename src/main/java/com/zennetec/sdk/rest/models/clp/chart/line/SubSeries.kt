/*
 * Holds one sub-series of a line chart, named for Gson, and parcels it in the same positional
 * scheme as Series: string lists around an AxisValue list that is written as a count plus its
 * elements. Series writes each SubSeries inline through writeToParcel and reads it back through
 * CREATOR, so the field order here fixes part of every Series parcel.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.parcelableCreator

/**
 * Here xValues holds AxisValue objects, while Series keeps its xValues as plain strings.
 */
data class SubSeries(

    @SerializedName("aggregate_query")
    var aggregateQuery: List<String> = listOf(),

    @SerializedName("percentages")
    var percentages: List<String> = listOf(),

    @SerializedName("xvalues")
    var xValues: List<AxisValue> = listOf(),

    @SerializedName("yvalues")
    var yValues: List<String> = listOf(),

    @SerializedName("ydisplayvalues")
    var yDisplayValues: List<String> = listOf()

) : Parcelable {

    class Creator : Parcelable.Creator<SubSeries> {
        /**
         * The read order must track writeToParcel exactly; any mismatch shifts every later field,
         * including those of the enclosing Series.
         */
        override fun createFromParcel(parcel: Parcel): SubSeries = SubSeries(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            // list elements are written as a count followed by each element
            parcel.readInt().let { count ->
                ArrayList<AxisValue>(count).also {
                    repeat(count) { _ -> it.add(parcelableCreator<AxisValue>().createFromParcel(parcel) as AxisValue) }
                }
            },
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<SubSeries?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(aggregateQuery)
        parcel.writeStringList(percentages)
        // With a count of zero only the int is written, and the reader then builds an empty list.
        parcel.writeInt(xValues.size)
        xValues.forEach { element -> element.writeToParcel(parcel, 0) }
        parcel.writeStringList(yValues)
        parcel.writeStringList(yDisplayValues)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSeries> = Creator()
    }
}
