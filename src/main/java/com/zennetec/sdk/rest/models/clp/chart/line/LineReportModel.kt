/*
 * Parcelable line-chart report whose Gson-mapped datasets back a set of computed accessors. colors
 * flattens the color lists of all series in the first dataset, in order. update copies datasets
 * from another LineReportModel after the superclass update. equals and hashCode combine the
 * superclass result with datasets.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LineReportModel(
  @SerializedName("datasets")
  var datasets: List<LineReportDataset> = mutableListOf()
) : ChartReportModel(), Parcelable {

  override fun getName(): String = ""

  // Most accessors below read the first series of the first dataset
  private val series
    get() = datasets.firstOrNull()?.series?.firstOrNull()

  val yValues
    get() = series?.yValues.orEmpty()

  val colors
    get() = datasets.firstOrNull()?.series?.run { mutableListOf<String>().apply {
      indices.forEach { addAll(this@run[it].colors.orEmpty()) }
    } } ?: mutableListOf()

  fun getLineColorString() = series?.colors?.firstOrNull().orEmpty()

  val tableDisplayPlural
    get() = series?.tableDisplayPlural.orEmpty()

  val xValues
    get() = series?.xValues.orEmpty()

  /**
   * With no first series this yields false; only a present series with no x values counts as
   * empty.
   */
  override fun isEmpty(): Boolean
    = series?.run { xValues.isEmpty() } ?: false

  val isMultiLine
    get() = datasets.firstOrNull()?.series.orEmpty().run { size > 1 || (lastOrNull()?.x2Values?.size ?: 0) > 1 }

  override fun update(other: ChartReportModel) {
    super.update(other)
    (other as? LineReportModel)?.also {
      datasets = it.datasets
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as LineReportModel

    return datasets == other.datasets
  }

  override fun hashCode(): Int = super.hashCode() * 31 + datasets.hashCode()
}
