/*
 * Describes one chart series with its metadata, unit, derived series and Data points, mapped from
 * JSON by Gson and Parcelable for transfer between Android components. writeToParcel and
 * Creator.createFromParcel walk the same field order. unit and derivedSeries write themselves
 * inline, so each nested type must read back exactly what it wrote for the later reads to line up.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Series(
    @SerializedName(value = "id") var id: String = "",
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "uuid") var uuid: String = "",
    @SerializedName(value = "frequency") var frequency: SeriesFrequency = SeriesFrequency.DAILY,
    @SerializedName(value = "decimal_precision") var decimalPrecision: Int = 0,
    @SerializedName(value = "unit") var unit: Unit = Unit(),
    @SerializedName(value = "derived_series") var derivedSeries: DerivedSeries = DerivedSeries(),
    @SerializedName(value = "data") var data: List<Data> = listOf()
) : Parcelable {
    class Creator : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val uuid = parcel.readString()!!
            // The enum travels as its name. enumValueOf throws IllegalArgumentException if the
            // name matches no SeriesFrequency constant, for example when the sender's and
            // receiver's enums differ.
            val frequency = enumValueOf<SeriesFrequency>(parcel.readString()!!)
            val decimalPrecision = parcel.readInt()
            val unit = Unit.CREATOR.createFromParcel(parcel)
            val derivedSeries = parcelableCreator<DerivedSeries>().createFromParcel(parcel)
            // The item count comes before the Data records and matches the writeInt(data.size) in
            // writeToParcel.
            val size = parcel.readInt()
            return Series(
                id = id,
                name = name,
                uuid = uuid,
                frequency = frequency,
                decimalPrecision = decimalPrecision,
                unit = unit,
                derivedSeries = derivedSeries,
                data = ArrayList<Data>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<Data>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Series?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Series> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(uuid)
        parcel.writeString(frequency.name)
        parcel.writeInt(decimalPrecision)
        // Position matters here: these two must follow decimalPrecision and come before the data
        // count, matching the read order in Creator.
        unit.writeToParcel(parcel, 0)
        derivedSeries.writeToParcel(parcel, 0)
        parcel.writeInt(data.size)
        data.forEach { dataItem ->
            dataItem.writeToParcel(parcel, 0)
        }
    }
}
