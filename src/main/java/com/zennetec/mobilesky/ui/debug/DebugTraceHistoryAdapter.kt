/*
 * Shows a list of recorded performance traces, one row per entry of the given history list, and
 * reports a tapped row's trace to the TraceSelectedListener. Rows are inflated through data
 * binding. onBindViewHolder fills each row with the formatted duration, the detail count and the
 * display name.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.DebugDrawerTraceBaseBinding
import com.zennetec.mobilesky.performance.PerformanceTrace
import com.zennetec.requestor.R

internal class DebugTraceHistoryAdapter(
    private val history: List<PerformanceTrace>,
    private val listener: TraceSelectedListener
): RecyclerView.Adapter<DebugTraceHistoryAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(val binding: DebugDrawerTraceBaseBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Implemented by the caller to receive the trace of whichever row is tapped.
     */
    interface TraceSelectedListener {
        fun onTraceSelected(trace: PerformanceTrace)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = DataBindingUtil.inflate<DebugDrawerTraceBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_debug_drawer_history,
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = history[position]
        //set the duration
        item.duration?.run {
            // Duration is only set when the trace has one; a null duration clears it.
            holder.binding.setDuration(holder.itemView.resources.getString(R.string.debug_drawer_time_duration_milliseconds, this))
        } ?: holder.binding.setDuration("")
        // detailCount is turned into text with a string template, so a count of 3 shows as "3".
        holder.binding.setApiCount("${item.detailCount}")
        holder.binding.setTraceName(item.displayName)
        // The click listener is set again on every bind, so a recycled row reports the item it
        // shows now, not an earlier one.
        holder.itemView.setOnClickListener {
            listener.onTraceSelected(item)
        }
    }

    override fun getItemCount(): Int {
        return history.size
    }
}
