package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.RowDebugDrawerExpandedTraceTransactionBinding
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion

/**
 * Adapter for all our transaction instances. To add a tap listener, we invoke the listener
 * interface.
 */
class TransactionDetailAdapter(private val transactionSelectedListener: TransactionSelectedListener,
                               private val apiVersion: ReleaseVersion)
    : ListAdapter<TransactionDetail, TransactionDetailAdapter.TransactionViewHolder>(TransactionDiffCallback) {

    /**
     * Callback delegate for when a transaction is tapped.
     */
    interface TransactionSelectedListener {
        fun onTransactionSelected(transactionDetail: TransactionDetail)
    }

    /**
     * Keeps the binding so each rebind sets variables directly without looking up views.
     */
    class TransactionViewHolder(val binding: RowDebugDrawerExpandedTraceTransactionBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_debug_drawer_expanded_trace_transaction,
            parent,
            false
        ))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        getItem(position).apply {
            // Inside apply, this is the bound TransactionDetail item.
            holder.binding.setPrimaryText(path)

            // SQL Count.
            holder.binding.setSecondaryText(transactionInformation?.transactionMetrics?.sqlCount?.toString() ?: "--")

            // Set the duration.
            holder.binding.setTertiaryText(holder.itemView.resources.getString(
                R.string.debug_drawer_time_duration_milliseconds, duration))

            // Only handle clicks when there is transaction data, a web transaction or a newer API version.
            if (transactionInformation != null
                || isWebTransaction
                || apiVersion.isOrlandoOrLater()) {
                // The listener captures the item bound at this moment and is replaced on every
                // bind. Setting a non-null listener also makes the row clickable again.
                holder.itemView.setOnClickListener { transactionSelectedListener.onTransactionSelected(this) }
            } else {
                // A recycled row must not keep the listener of a previously bound item.
                holder.itemView.setOnClickListener(null)
                // Clearing the listener does not reset clickability, so it is turned off
                // explicitly here.
                holder.itemView.isClickable = false
            }
        }
    }

    object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionDetail>() {
        /**
         * Rows are matched by transactionId. Content changes are detected through
         * TransactionDetail's own equals.
         */
        override fun areItemsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean
            = oldItem.transactionId == newItem.transactionId

        override fun areContentsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean
            = oldItem == newItem
    }
}
