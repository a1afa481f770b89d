/*
 * Holds one line-chart series that Gson fills from JSON by the listed field names, and turns it
 * into an Android Parcel and back. writeToParcel writes the fields in declaration order: string
 * lists through writeStringList, and the nested AxisValue and SubSeries lists as an int count
 * followed by each element's own parcel data. Creator.createFromParcel reads that same sequence by
 * position, so the two methods must change together. CREATOR exposes the Creator to Android.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so a bare instance holds empty strings and lists, except yMax,
 * which starts as the string "0".
 */
data class Series(

    @SerializedName("series_plot_type")
    var seriesPlotType: String = "",

    @SerializedName("xvalues")
    var xValues: List<String> = listOf(),

    @SerializedName("yvalues")
    var yValues: List<String> = listOf(),

    @SerializedName("ydisplayvalues")
    var yDisplayValues: List<String> = listOf(),

    @SerializedName("x2values")
    var x2Values: List<AxisValue> = listOf(),

    @SerializedName("colors")
    var colors: List<String> = listOf(),

    @SerializedName("yTitle")
    var yTitle: String = "",

    @SerializedName("ymax")
    var yMax: String = "0",

    @SerializedName("series_name")
    var seriesName: String = "",

    @SerializedName("table_display_plural")
    var tableDisplayPlural: String = "",

    @SerializedName("sub_series")
    var subSeries: List<SubSeries> = listOf()

) : Parcelable {

    class Creator : Parcelable.Creator<Series> {
        /**
         * Constructor arguments are read by position in the order writeToParcel wrote them; the !!
         * assertions hold because the non-null list properties are never written as null lists.
         */
        override fun createFromParcel(parcel: Parcel): Series = Series(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            // list elements are written as a count followed by each element
            parcel.readInt().let { count ->
                ArrayList<AxisValue>(count).also {
                    // parcelableCreator looks up AxisValue's CREATOR; a count of 2 consumes
                    // exactly two AxisValue records before the colors list is read.
                    repeat(count) { _ -> it.add(parcelableCreator<AxisValue>().createFromParcel(parcel) as AxisValue) }
                }
            },
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { count ->
                ArrayList<SubSeries>(count).also {
                    // Each SubSeries is rebuilt by its own Creator, which mirrors
                    // SubSeries.writeToParcel.
                    repeat(count) { _ -> it.add(SubSeries.CREATOR.createFromParcel(parcel) as SubSeries) }
                }
            },
        )

        override fun newArray(size: Int): Array<Series?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesPlotType)
        parcel.writeStringList(xValues)
        parcel.writeStringList(yValues)
        parcel.writeStringList(yDisplayValues)
        // The count goes before the elements so the reader knows how many AxisValue records to
        // consume; three values write 3, then three records.
        parcel.writeInt(x2Values.size)
        x2Values.forEach { element -> element.writeToParcel(parcel, 0) }
        parcel.writeStringList(colors)
        parcel.writeString(yTitle)
        parcel.writeString(yMax)
        parcel.writeString(seriesName)
        parcel.writeString(tableDisplayPlural)
        parcel.writeInt(subSeries.size)
        subSeries.forEach { element -> element.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    /**
     * Computed on each access and not parcelled.
     */
    val x2ValuesSize: Int
        get() = this.x2Values.size

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form Android reads when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Series> = Creator()
    }
}
