/*
 * A bar data set whose colour lookup never indexes past its colour list, and which supplies
 * per-stack pattern ids for a bar report.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.graphics.Color
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel

class ReportBarDataSet(private val report: BarReportModel, values: List<BarEntry>?, label: String?, private val stackedPatterns: MutableList<Int> = arrayListOf()) : BarDataSet(values, label) {

	/**
	 * Indexes beyond the list reuse the last colour. An empty list first gets a default colour and
	 * a black value colour added, so reading a colour can change the set.
	 */
	override fun getColor(index: Int): Int {
		return when {

			index < mColors.size -> mColors[index]
			else -> {
				if (mColors.isEmpty()) {
					mColors.add(Color.rgb(140, 234, 255))
					mValueColors.add(Color.BLACK)
				}
				mColors.last()
			}
		}
	}

	override fun getEntryIndex(entry: BarEntry?): Int {
		return mValues.indexOf(entry)
	}

	/**
	 * Returns 1 when no patterns are given; an index past the end of the list wraps by modulo 10,
	 * e.g. 15 reads index 5.
	 */
	fun getStackedPattern(i: Int): Int {
		return when {
			stackedPatterns.isNotEmpty() -> {
				stackedPatterns.let {
					if(it.size > i) it[i] else it[i % 10]
				}
			}
			else -> 1
		}
	}

}
