/*
 * Holds one dataset's index, key, title and color, plus a mutable checked flag.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

data class ChartCategory(
  val dataSetIndex: Int,
  val dataSetKey: String,
  val title: String,
  val color: String,
  var checked: Boolean = true
)
