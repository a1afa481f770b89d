/*
 * Base chart report model that Gson fills from JSON, taking the report type from the "chartType"
 * key, and that copies itself between components as a Parcelable. The open getters, isEmpty and
 * update return empty or neutral defaults here, while this class holds the error state and the
 * click behaviors. The companion is both the Parcelable creator and a helper that reads the chart
 * type from a raw JSON element before a full parse.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

open class ChartReportModel() : Parcelable {
        @SerializedName(REPORT_TYPE_KEY)
        var reportType: ReportType? = null
        var chartReportId: String = ""
        var chartErrorMessage: String = ""
        var showLatest: Boolean = true
        @SerializedName("click_behaviors")
        var clickBehaviors: List<ChartClickBehavior> = mutableListOf()

    /**
     * Fields are read in exactly the order writeToParcel writes them. reportType is not in the
     * parcel, so a copy read back has it null and getType reports Unknown.
     */
    constructor(parcel: Parcel) : this() {
        chartReportId = parcel.readString() ?: ""
        chartErrorMessage = parcel.readString() ?: ""
        showLatest = parcel.readByte() != 0.toByte()
        // readList appends into the empty list the primary constructor already created.
        parcel.readList(clickBehaviors, ChartClickBehavior::class.java.classLoader)
    }

    open fun getType(): ReportType {
        return reportType ?: ReportType.Unknown
    }

    open fun isError(): Boolean {
        // Any non-empty message counts as an error, even one made only of whitespace.
        return this.chartErrorMessage.isNotEmpty()
    }

    open fun getFirstClickBehavior(): ChartClickBehavior? {
        return clickBehaviors.firstOrNull()
    }

    open fun getName(): String {
        return ""
    }

    open fun getCharTitle(): String {
        return ""
    }

    open fun getChartTypeDisplayName(): String {
        return reportType?.name ?: ""
    }

    open fun update(other: ChartReportModel) {
        // Only the error message is copied; every other field of this instance stays as it was.
        this.chartErrorMessage = other.chartErrorMessage
    }

    open fun isEmpty(): Boolean {
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartReportId)
        parcel.writeString(chartErrorMessage)
        parcel.writeByte(if (showLatest) 1 else 0)
        parcel.writeList(clickBehaviors)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a base instance, even
        // when all fields match.
        if (javaClass != other?.javaClass) return false

        other as ChartReportModel

        if (reportType != other.reportType) return false
        if (chartReportId != other.chartReportId) return false
        if (chartErrorMessage != other.chartErrorMessage) return false
        if (showLatest != other.showLatest) return false
        if (clickBehaviors != other.clickBehaviors) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, so equal models hash alike.
        var result = reportType?.hashCode() ?: 0
        result = 31 * result + chartReportId.hashCode()
        result = 31 * result + chartErrorMessage.hashCode()
        result = 31 * result + showLatest.hashCode()
        result = 31 * result + clickBehaviors.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ChartReportModel> {
        private const val REPORT_TYPE_KEY = "chartType"
        const val PAYLOAD_KEY =  "payload"
        const val X_KEY = "x"

        fun getType(jsonElement: JsonElement): ReportType? {
            // A non-object element yields null. A missing "chartType" key gives a null element,
            // which Gson also turns into null.
            if (jsonElement.isJsonObject) {
                val typeJsonElement = jsonElement.asJsonObject.get(REPORT_TYPE_KEY)
                return Gson().fromJson(typeJsonElement, ReportType::class.java)
            }
            return null
        }

        override fun createFromParcel(parcel: Parcel): ChartReportModel {
            return ChartReportModel(parcel)
        }

        override fun newArray(size: Int): Array<ChartReportModel?> {
            return arrayOfNulls(size)
        }

    }
}
