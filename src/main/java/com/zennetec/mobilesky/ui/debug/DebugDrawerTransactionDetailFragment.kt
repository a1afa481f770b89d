/*
 * Shows one transaction's detail from a TransactionDetail passed in the fragment arguments.
 * onCreateView inflates the layout and unwraps the detail. Only when the detail is present does it
 * build a TransactionDebugLabels from it and the injected apiVersion. Three setup steps share
 * those labels: data binding of the metrics and colours, a coloured timeline with a reveal
 * animation, and a divider-separated list driven by TransactionDetailSectionAdapter. The colours
 * come from a lazy map that needs an attached context.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.databinding.DebugDrawerDetailBindingBase
import com.zennetec.mobilesky.performance.TransactionDebugLabels
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.mobilesky.ui.core.views.TimelineView
import com.zennetec.requestor.R
import com.zennetec.sdk.ReleaseVersion
import dagger.android.support.DaggerFragment
import org.parceler.Parcels
import javax.inject.Inject

/**
 * Fragment that displays detailed info about a given transaction: latency, timing, etc.
 */
class DebugDrawerTransactionDetailFragment : DaggerFragment() {

    /**
     * TRANSACTION_DETAIL_EXTRA is the argument key that transactionDetail reads; the three private
     * keys only index colorMap.
     */
    companion object {
        const val TRANSACTION_DETAIL_EXTRA = "transaction_detail_extra"

        private const val COLOR_KEY_NETWORK = "color_key_network"
        private const val COLOR_KEY_SERVER = "color_key_server"
        private const val COLOR_KEY_WEB = "color_key_web"
    }

    @Inject
    lateinit var apiVersion: ReleaseVersion

    private lateinit var binding: DebugDrawerDetailBindingBase

    /**
     * Unwrapped anew from the arguments on each read rather than cached; onCreateView only
     * populates the view when this yields a non-null value.
     */
    private val transactionDetail: TransactionDetail?
        get() = Parcels.unwrap(arguments?.getParcelable(TRANSACTION_DETAIL_EXTRA))

    /**
     * Resolved once, on first read, through requireContext(), so it must not be read before the
     * fragment is attached; the map always holds all three keys.
     */
    private val colorMap by lazy {
        mapOf(
            COLOR_KEY_NETWORK to ContextCompat.getColor(requireContext(),
                R.color.debug_drawer_network_color),
            COLOR_KEY_SERVER to ContextCompat.getColor(requireContext(),
                R.color.debug_drawer_server_color),
            COLOR_KEY_WEB to ContextCompat.getColor(requireContext(),
                R.color.debug_drawer_web_color)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_drawer_transaction_detail,
            container, false)

        // Set up our data binding and populate the view.
        // This should only happen when required properties exist.
        transactionDetail?.let {
            // One labels object feeds all three steps; bindTransactionData runs first and so is
            // the first reader of colorMap.
            TransactionDebugLabels(resources, it, apiVersion).let {
                bindTransactionData(it)
                setupTimeline(it)
                setupRecyclerView(it)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindTransactionData(labels: TransactionDebugLabels) {
        // Details.
        binding.setMetrics(labels)

        // Timeline.
        binding.setNetworkCount(colorMap[COLOR_KEY_NETWORK] ?: -1)
        binding.setServerCount(colorMap[COLOR_KEY_SERVER] ?: -1)
        binding.setWebCount(colorMap[COLOR_KEY_WEB] ?: -1)
    }

    private fun setupTimeline(labels: TransactionDebugLabels) {
        binding.timelineView.apply {

            // Sections are added in a fixed order (network, server, total), and each only when its
            // label value is non-null; e.g. networkLatency 120, serverTime null, totalTime 300
            // gives two sections: network colour with 120, then web colour with 300.
            val sections = mutableListOf<TimelineView.TimelineSection>()

            // Build up each of our timeline pieces as necessary.
            labels.networkLatency?.let {
                sections.add(TimelineView.TimelineSection(
                    colorMap[COLOR_KEY_NETWORK] ?: -1, it.toLong()
                ))
            }
            labels.serverTime?.let {
                sections.add(TimelineView.TimelineSection(
                    colorMap[COLOR_KEY_SERVER] ?: -1, it.toLong()
                ))
            }
            labels.totalTime?.let {
                sections.add(TimelineView.TimelineSection(
                    colorMap[COLOR_KEY_WEB] ?: -1, it.toLong()
                ))
            }

            setTimelineViewSections(sections)

            val revealAnim = AnimationUtils.loadAnimation(
                this@DebugDrawerTransactionDetailFragment.context?.applicationContext,
                R.anim.reveal_left_to_right
            )

            // binding.timelineView is the same view as the apply receiver.
            binding.timelineView.startAnimation(revealAnim)

        }
    }

    private fun setupRecyclerView(labels: TransactionDebugLabels) {

        // Create our adapter.
        // Hook in a layout manager and decoration.
        binding.recyclerView.apply {
            adapter = TransactionDetailSectionAdapter(labels, apiVersion)
            layoutManager = LinearLayoutManager(this@DebugDrawerTransactionDetailFragment.context)

            // The divider orientation is read from the layout manager assigned just above, so that
            // assignment must come first or the cast of a null layoutManager throws.
            val decoration = DividerItemDecoration(
                this@DebugDrawerTransactionDetailFragment.context,
                (layoutManager as LinearLayoutManager).orientation
            )

            // The divider drawable replaces the default one and is loaded with no theme.
            decoration.setDrawable(
                this@DebugDrawerTransactionDetailFragment.resources
                    .getDrawable(R.drawable.shape_simple_line_divider, null)
            )
            addItemDecoration(decoration)
        }
    }
}
