/*
 * Picks the data-set provider for a bar report. Stacked reports flagged isRegularBar go to
 * RegularBarDataProvider, and other stacked reports go to StackedBarDataProvider. Any other bar
 * type yields an empty list.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

import com.github.mikephil.charting.interfaces.datasets.IDataSet

class BarDataSetBuilder(private var barModel: BarReportModel, private val firstIndex: Int, private val lastIndex: Int, private val categoriesState:List<ChartCategory> = listOf<ChartCategory>()){

    fun buildDataSets(showTotals: Boolean, getAll: Boolean): List<IDataSet<BarEntry>> {
        // showTotals reaches only the stacked provider, while getAll is passed to both.
        return when(barModel.barType){
            BarType.Stacked -> {
                if(barModel.isRegularBar){
                    RegularBarDataProvider(barModel, firstIndex, lastIndex, categoriesState).createDataSets(getAll)
                }else{
                    StackedBarDataProvider(barModel, firstIndex, lastIndex, categoriesState, showTotals).buildDataSets(getAll)
                }
            }
            else -> {ArrayList<IDataSet<BarEntry>>()}
        }
    }
}
