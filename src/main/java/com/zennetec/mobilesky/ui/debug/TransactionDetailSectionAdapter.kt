/*
 * Fills the debug drawer's transaction detail list from a TransactionDebugLabels. Each row is a
 * vertical container that holds an optional legend and label views. Two tests decide how many rows
 * there are and what each shows: whether the transaction is a web transaction and, if not, whether
 * apiVersion is orlando or later. onBindViewHolder empties the row's container and then asks one
 * of three builders to append views for its position. getItemCount and the builders must therefore
 * agree on which positions exist.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ResourceIds
import com.zennetec.mobilesky.databinding.AbstractColorLabelBinding
import com.zennetec.mobilesky.databinding.HeaderTextBinding
import com.zennetec.mobilesky.performance.TransactionDebugLabels
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion

/**
 * @param apiVersion the api version we are connected to; selects between pre and post orlando labels.
 */
internal class TransactionDetailSectionAdapter(
    private val wrapper: TransactionDebugLabels,
    private val apiVersion: ReleaseVersion
) : RecyclerView.Adapter<TransactionDetailSectionAdapter.TransactionDetailViewHolder>() {

    class TransactionDetailViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionDetailViewHolder {
        return TransactionDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_debug_drawer_transaction_detail,
                parent,
                false)
        )
    }

    /**
     * @param values data to display as subtitle and title.
     */
    private fun addAttributes(layout: LinearLayout, values: List<Pair<String?, String>>?) {
        // A null list adds nothing. Otherwise each pair becomes one attribute view in list order,
        // with first as the nullable subtitle and second as the title.
        values?.forEach { pair ->
            val binding = DataBindingUtil.inflate<HeaderTextBinding>(
                LayoutInflater.from(layout.context),
                R.layout.debug_drawer_transaction_detail_attribute_layout,
                layout,
                false
            )
            binding.setSubtitle(pair.first)
            binding.setTitle(pair.second)
            // The view is inflated with attachToRoot false and added here, so it lands at the end
            // of the container, after any legend.
            layout.addView(binding.root)
        }
    }

    /**
     * @param label text that displays next to colored box.
     * @param color res id of color to show.
     */
    private fun addLegend(layout: LinearLayout, @StringRes label: Int, @ColorRes color: Int?) {
        val binding = DataBindingUtil.inflate<AbstractColorLabelBinding>(
            LayoutInflater.from(layout.context),
            R.layout.debug_drawer_transaction_detail_legend_layout,
            layout,
            false
        )
        binding.setLabel(layout.context.getString(label))
        // A null color, used by the more-details legend, hides the colored box and leaves only the
        // label.
        if (color == null) {
            binding.colorIndicator.setVisibility(View.GONE)
        } else {
            binding.setColor(ContextCompat.getColor(layout.context, color))
        }
        layout.addView(binding.root)
    }

    /**
     * Used for orlando and later platforms.
     */
    private fun addDefaultSection(layout: LinearLayout) {
        addAttributes(layout, wrapper.requestLabels)
    }

    /**
     * Used for platforms before orlando.
     */
    private fun addTypeSections(position: Int, layout: LinearLayout) {
        // Positions 0, 1 and 2 map to the network, server and more-details sections. Any other
        // position adds nothing, which matches the count of 3 returned for this case.
        when (position) {
            0 -> {
                addLegend(layout, R.string.debug_drawer_transaction_detail_legend_network_label, R.color.debug_drawer_network_color)
                addAttributes(layout, wrapper.networkLabels)
            }
            1 -> {
                addLegend(layout, R.string.debug_drawer_transaction_detail_legend_server_label, R.color.debug_drawer_server_color)
                addAttributes(layout, wrapper.serverLabels)

            }
            2 -> {
                addLegend(layout, R.string.debug_drawer_transaction_detail_legend_more_details_label, null)
                addAttributes(layout, wrapper.requestLabels)
            }
        }
    }

    /**
     * Sections for web transactions.
     */
    private fun addWebSections(position: Int, layout: LinearLayout) {
        // Position 0 is the web navigation section and position 1 is the more-details section with
        // the request labels.
        when (position) {
            0 -> {
                addLegend(layout, R.string.debug_drawer_transaction_detail_legend_web_label, R.color.debug_drawer_web_color)
                addAttributes(layout, wrapper.webNavigationLabels)
            }
            1 -> {
                addLegend(layout, R.string.debug_drawer_transaction_detail_legend_more_details_label, null)
                addAttributes(layout, wrapper.requestLabels)
            }
        }
    }

    override fun onBindViewHolder(
        holder: TransactionDetailViewHolder,
        position: Int
    ) {
        // The row layout must contain the container view; if findViewById finds none, binding
        // throws.
        val container = holder.itemView.findViewById<LinearLayout>(ResourceIds.container)
            ?: throw NullPointerException("null cannot be cast to non-null type android.widget.LinearLayout")
        // Rows are recycled, so earlier sections are cleared first. Without this, a reused row
        // would show its old views plus the new ones.
        container.removeAllViews()
        if (wrapper.transactionDetail.isWebTransaction) {
            addWebSections(position, container)
        } else {
            if (apiVersion.isOrlandoOrLater()) {
                addDefaultSection(container)
            } else {
                // For example, a non-web transaction on a pre-orlando api at position 1 gets the
                // server legend followed by one attribute view per server label.
                addTypeSections(position, container)
            }
        }
    }

    /**
     * Web transactions show two sections, orlando and later one, older platforms three.
     */
    override fun getItemCount(): Int {
        return if (wrapper.transactionDetail.isWebTransaction) {
            2
        } else {
            // This test must match the one in onBindViewHolder, because the orlando-or-later case
            // builds only the single default section.
            if (apiVersion.isOrlandoOrLater()) {
                1
            } else {
                3
            }
        }
    }
}
