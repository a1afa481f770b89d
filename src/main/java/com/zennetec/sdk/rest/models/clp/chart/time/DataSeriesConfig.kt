/*
 * Parcelable Gson model describing how one chart series is sourced and drawn: label, colours, x
 * and y field names, table, aggregation, filter query and series types. The type getter returns
 * the first non-null entry of types and throws when there is none. Equality and hashing are
 * written by hand over the same set of fields.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
open class DataSeriesConfig(

    @SerializedName("label")
    var label: String = "",

    @SerializedName("color")
    var color: String = "",

    @SerializedName("colorMap")
    var colorMap: Map<String, String> = emptyMap(),

    @SerializedName("y")
    var y: String = "",

    @SerializedName("x")
    var x: String = "",

    @SerializedName("table_name")
    var tableName: String = "",

    @SerializedName("aggregate_function")
    var aggregateFunction: String = "",

    @SerializedName("aggregateQueries")
    var aggregateQueries: Map<String, String> = emptyMap(),

    @SerializedName("filterQuery")
    var filterQuery: String = "",

    @SerializedName("type")
    var types: List<DataSeriesType?> = ArrayList()
) : Parcelable {

    companion object {
        const val SERIES_CONFIG_KEY = "seriesConfig"
    }

    // First non-null series type
    @IgnoredOnParcel
    val type: DataSeriesType
        get() = types.filterNotNull().first()

    /**
     * Accepts any DataSeriesConfig, subclasses included, and compares every field except
     * aggregateQueries, so two configs that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DataSeriesConfig) return false
        if (label != other.label) return false
        if (color != other.color) return false
        if (colorMap != other.colorMap) return false
        if (y != other.y) return false
        if (x != other.x) return false
        if (tableName != other.tableName) return false
        if (aggregateFunction != other.aggregateFunction) return false
        if (types != other.types) return false
        if (filterQuery != other.filterQuery) return false
        return true
    }

    /**
     * Folds the same nine fields as equals with the usual 31 multiplier, also skipping
     * aggregateQueries, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + label.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + colorMap.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + tableName.hashCode()
        result = 31 * result + aggregateFunction.hashCode()
        result = 31 * result + types.hashCode()
        result = 31 * result + filterQuery.hashCode()
        return result
    }
}
