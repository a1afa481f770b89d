/*
 * Shows chart legend rows in a RecyclerView. Each row has a label, an amount, and either a tinted
 * shape or a pattern image, chosen by an accessibility preference. setLegends replaces the
 * entries, stores the row click listener and rebinds every row. onCreateViewHolder gives that
 * listener to each new holder, so setLegends must run before the first holder is created. Every
 * entry must be a DonutLabelEntry, because bind casts it to get the amount text.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.LegendEntry
import com.zennetec.mobilesky.databinding.RowChartLegendBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutLabelEntry
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs
import com.zennetec.requestor.R

class ChartLegendAdapter(
        private val context: Context,
        private val chartAccessibilityPreferenceManager: ChartAccessibilityPrefs) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list: setLegends copies the caller's entries into it, so later
     * structural changes to the caller's list don't reach the rows.
     */
    private val legends: MutableList<LegendEntry> = ArrayList()
    /**
     * This is read in onCreateViewHolder, so reading it before setLegends has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: View.OnClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LegendViewHolder).bind(context, legends[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: RowChartLegendBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.row_chart_legend, parent, false)
        return LegendViewHolder(binding, chartAccessibilityPreferenceManager, onItemClickListener, itemCount)
    }

    fun setLegends(legends: List<LegendEntry>?, onClickListener: View.OnClickListener) {
        this.onItemClickListener = onClickListener
        this.legends.clear()
        // A null list leaves the legend empty rather than keeping the old entries.
        legends?.let {
            this.legends.addAll(legends)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return legends.size
    }

    override fun getItemViewType(position: Int): Int = 1


    class LegendViewHolder(
        private var binding: RowChartLegendBinding,
        private val chartAccessibilityPreferenceManager: ChartAccessibilityPrefs,
        private val onItemClickListener: View.OnClickListener, itemCount: Int
    ) : RecyclerView.ViewHolder(
            binding.root) {
        /**
         * The int argument is the adapter position. The pattern index is one higher, so the first
         * row (position 0) uses pattern 1.
         */
        fun bind(context: Context, legend: LegendEntry, int: Int) {
            binding.legendLayout.setOnClickListener(onItemClickListener)

            val maxLegendCharactersLimit =
                context.resources.getInteger(R.integer.max_legend_characters_limit)
            val param: LinearLayout.LayoutParams =
                binding.legendLabel.layoutParams as LinearLayout.LayoutParams
            // A label longer than the configured limit gets weight 1 and takes the remaining row
            // width. A shorter label gets weight 0 and keeps its own width.
            param.weight = if (legend.label.length > maxLegendCharactersLimit) 1f else 0f
            binding.legendLabel.text = legend.label
            // A plain LegendEntry here throws ClassCastException.
            binding.legendAmountLabel.text = (legend as DonutLabelEntry).getAmountLabel()
            // Only one of the two shape views is visible after binding, so a recycled row never
            // shows both.
            if (!isAccessibilityEnabled()) {
                binding.legendShape.isVisible = true
                binding.accessibleLegendShape.isVisible = false
                binding.legendShape.setColorFilter(legend.formColor)
            } else {
                binding.accessibleLegendShape.isVisible = true
                binding.legendShape.isVisible = false
                val chartPatterns = ChartPatterns(context, true)
                // A new ChartPatterns is built on every bind, and the row pattern uses position +
                // 1.
                val legendDrawable: Drawable = chartPatterns.getPatternBitmapDrawable(int + 1) as Drawable
                binding.accessibleLegendShape.setImageDrawable(legendDrawable)
            }

        }
        fun isAccessibilityEnabled(): Boolean {
            // A LiveData with no value yet counts as accessibility off.
            return chartAccessibilityPreferenceManager.accessibilityLiveData.value ?: false
        }
    }
}
