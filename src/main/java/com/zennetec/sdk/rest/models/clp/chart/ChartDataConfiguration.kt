/*
 * Carries the settings of a chart's data request, mapped from JSON keys through Gson annotations
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel follow
 * one fixed field order and store each Boolean as an int, so the two methods must change together.
 * equals and hashCode are written by hand over the same sixteen fields, and both leave
 * computePercent and tableName out.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter except startTime and endTime has a default, so code that builds this class must
 * pass those two; sourceType defaults to "analytics".
 */
open class ChartDataConfiguration(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("source_type")
    var sourceType: String = "analytics",
    @SerializedName("source_id")
    var sourceId: String = "",
    @SerializedName("published")
    var published: Boolean = false,
    @SerializedName("sys_id")
    var sysId: String = "",
    @SerializedName("start_time")
    var startTime: String?,
    @SerializedName("end_time")
    var endTime: String?,
    @SerializedName("uuid")
    var uuid: String? = "",
    @SerializedName("include_scores")
    var includeScores: Boolean = false,
    @SerializedName("include_benchmark")
    var includeBenchmark: Boolean = false,
    @SerializedName("include_forecast")
    var includeForecast: Boolean = false,
    @SerializedName("include_targets")
    var includeTargets: Boolean = false,
    @SerializedName("include_thresholds")
    var includeThresholds: Boolean = false,
    @SerializedName("include_change")
    var includeChange: Boolean = false,
    @SerializedName("include_comments")
    var includeComments: Boolean = false,
    @SerializedName("include_initiatives")
    var includeInitiatives: Boolean = false,
    @SerializedName("compute_percent")
    var computePercent: String? = "",
    @SerializedName("table_name")
    var tableName: String? = ""
) : Parcelable {

    /**
     * Each read must match writeToParcel's order, so a new field needs its read and its write at
     * the same position, or every later field comes back shifted.
     */
    companion object CREATOR : Parcelable.Creator<ChartDataConfiguration> {
        override fun createFromParcel(parcel: Parcel): ChartDataConfiguration {
            return ChartDataConfiguration(
                type = parcel.readString()!!,
                sourceType = parcel.readString()!!,
                sourceId = parcel.readString()!!,
                published = parcel.readInt() != 0,
                sysId = parcel.readString()!!,
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                uuid = parcel.readString(),
                includeScores = parcel.readInt() != 0,
                includeBenchmark = parcel.readInt() != 0,
                includeForecast = parcel.readInt() != 0,
                includeTargets = parcel.readInt() != 0,
                includeThresholds = parcel.readInt() != 0,
                includeChange = parcel.readInt() != 0,
                includeComments = parcel.readInt() != 0,
                includeInitiatives = parcel.readInt() != 0,
                computePercent = parcel.readString(),
                tableName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChartDataConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two configurations that differ only in computePercent or tableName compare equal, because
     * neither field is checked; nullable fields compare with Kotlin's null-aware !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDataConfiguration) return false
        if (type != other.type) return false
        if (sourceType != other.sourceType) return false
        if (sourceId != other.sourceId) return false
        if (published != other.published) return false
        if (sysId != other.sysId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (uuid != other.uuid) return false
        if (includeScores != other.includeScores) return false
        if (includeBenchmark != other.includeBenchmark) return false
        if (includeForecast != other.includeForecast) return false
        if (includeTargets != other.includeTargets) return false
        if (includeThresholds != other.includeThresholds) return false
        if (includeChange != other.includeChange) return false
        if (includeComments != other.includeComments) return false
        if (includeInitiatives != other.includeInitiatives) return false

        return true
    }

    /**
     * Folds the same sixteen fields that equals checks, so equal objects get equal hashes; each
     * step multiplies by 31 and adds the next field's hash, with null strings adding 0 and a false
     * flag adding Boolean's hash of 1237.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + published.hashCode()
        result = 31 * result + sysId.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + includeScores.hashCode()
        result = 31 * result + includeBenchmark.hashCode()
        result = 31 * result + includeForecast.hashCode()
        result = 31 * result + includeTargets.hashCode()
        result = 31 * result + includeThresholds.hashCode()
        result = 31 * result + includeChange.hashCode()
        result = 31 * result + includeComments.hashCode()
        result = 31 * result + includeInitiatives.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes defines the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(sourceType)
        parcel.writeString(sourceId)
        // Booleans are stored as 1 for true and 0 for false.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(sysId)
        // Nullable strings may be written as null, and readString returns them as null.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(uuid)
        parcel.writeInt(if (includeScores) 1 else 0)
        parcel.writeInt(if (includeBenchmark) 1 else 0)
        parcel.writeInt(if (includeForecast) 1 else 0)
        parcel.writeInt(if (includeTargets) 1 else 0)
        parcel.writeInt(if (includeThresholds) 1 else 0)
        parcel.writeInt(if (includeChange) 1 else 0)
        parcel.writeInt(if (includeComments) 1 else 0)
        parcel.writeInt(if (includeInitiatives) 1 else 0)
        // computePercent and tableName are carried in the parcel even though equals and hashCode
        // ignore them.
        parcel.writeString(computePercent)
        parcel.writeString(tableName)
    }
}
