/*
 * Drives one horizontal campaign carousel row on the homepage. It wires a RecyclerView with a
 * CarouselAdapter, a snap helper and two scroll listeners, and bindSection then feeds each section
 * model into the adapter, the page indicator and the auto-scroll timer. The timer scrolls to one
 * slide past the last visible one every DELAY_MILLIS and restarts itself after each scroll. Touch
 * and playback callbacks set isTouching and isDragging, and either flag cancels the timer. The
 * timer also follows the row's window attachment: it starts on attach for a non-empty auto-scroll
 * section and stops on detach.
 */
package com.zennetec.mobilesky.ui.homepage.carousel

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.cabrillo.R
import com.zennetec.mobilesky.databinding.HomepageCarouselBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener
import com.zennetec.mobilesky.ui.homepage.HomepageView
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.layout.SgvCampaignImageView
import com.zennetec.sdk.layout.SgvVideoTextView
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.utils.addOnGlobalLayoutListener
import com.zennetec.sdk.utils.makeGone
import com.zennetec.sdk.utils.makeVisible

class AlpCarouselViewHolder(
    binding: HomepageCarouselBinding,
    listener: HomepageActionListener?,
    private val sectionAlpId: String,
    private val performanceTracker: PerformanceTraceRecorder,
    analytics: AppseeAnalyticsTracker?,
) : BindingViewHolder<HomepageCarouselBinding>(binding), HomepageView {

    /**
     * The adapter, the page indicator and the timer all read visible positions from this one
     * layout manager.
     */
    val layoutManager = LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false)
    /**
     * The column count is read once here from the current orientation, so it stays fixed for this
     * holder's lifetime.
     */
    private val adapter = CarouselAdapter(
        columnCount = CarouselLayoutHelper.spanCountFor(context2),
        layoutManager = layoutManager,
        analytics = analytics,
    )
    /**
     * Property initializers run in order, so the adapter already exists when its column count is
     * read here.
     */
    private val snapHelper = CarouselLayoutHelper.createSnapHelper(adapter)
    /**
     * Fires once after DELAY_MILLIS; onFinish restarts it, so it repeats every 5 s until
     * cancelled. bindSection starts it again, and so does the row's return to the window.
     */
    private val autoScrollTimer = createAutoScrollTimer()
    /**
     * Id of the last bound section, which getTitle returns; it is null until bindSection runs.
     */
    private var currentSectionId: String? = null
    private var isTouching = false
    /**
     * Only the playback listener below sets this flag; scroll drags do not.
     */
    private var isDragging = false

    init {
        binding.recyclerView.let { recycler ->
            recycler.adapter = adapter
            recycler.layoutManager = layoutManager
            // The snap helper is attached after the adapter and layout manager are set.
            snapHelper.attachToRecyclerView(recycler)
        }
        // Touching cancels auto-scroll. Releasing does not resume it; the next bindSection or
        // the row's return to the window does.
        binding.layoutRoot.onTouchListener = {
            isTouching = it
            cancelAutoScrollIfInteracting()
        }
        adapter.setActionListener(listener)
        // A view that is playing counts as interaction and cancels auto-scroll; when playback
        // stops, the flag clears but the timer does not restart.
        adapter.setViewListener(object : SgvVideoTextView.PlaybackListener {
            override fun onPlayingChanged(playing: Boolean) {
                isDragging = playing
                cancelAutoScrollIfInteracting()
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // This runs on every scroll step, including the timer's smooth scrolls, so the
                // indicator follows auto-scroll too.
                updatePageIndicator()
            }
        })
        attachParallaxListener()
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The timer starts only when a section has been bound, is non-empty and has
                // auto-scroll enabled; a null section leaves it stopped.
                if (binding.section?.let { !it.isEmpty() && it.isAutoScrollEnabled } == true) {
                    autoScrollTimer.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The timer stops here so that a row that is off screen does not keep scrolling.
                autoScrollTimer.cancel()
            }
        })
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getTitle(): String? = currentSectionId

    fun bindSection(section: AlpCarouselSectionModel) {
        // Performance: track campaigns RenderCampaigns per section
        currentSectionId = section.id
        // Starts the render trace under the page's ALP id and this section's id; the
        // trackPerformanceTrace call at the end of this method closes it.
        performanceTracker.trackMetadataBundle(
            TraceFactory.instance.createRenderCampaignsTrace(sectionAlpId, section.id),
        )
        // This is set before the branches, so the attach listener checks the new section's empty
        // and auto-scroll state.
        binding.section = section
        when {
            // The empty state is shown, and the adapter, indicators and timer drop what an
            // earlier bind set.
            section.isEmpty() -> {
                binding.emptyStateView.makeVisible()
                adapter.bindSection(section)
                configurePageIndicator(0)
                autoScrollTimer.cancel()
            }
            else -> {
                binding.emptyStateView.makeGone()
                adapter.bindSection(section)
                // A null items list counts as 0 items, which hides every indicator.
                configurePageIndicator(section.items?.size ?: 0)
                if (section.isAutoScrollEnabled) {
                    autoScrollTimer.start()
                } else {
                    autoScrollTimer.cancel()
                }
                // Clears a touch flag left over from before this bind.
                isTouching = false
                // The height is set once the list has been laid out, so measureHeight works with
                // the laid-out recycler as its container.
                binding.recyclerView.addOnGlobalLayoutListener {
                    updateSectionHeight(binding.recyclerView, section)
                }
            }
        }
        // Performance: stop campaigns RenderCampaigns per section
        performanceTracker.trackPerformanceTrace(PerformanceTrace.RenderCampaigns.instance)
    }

    override fun refresh() {
        updatePageIndicator()
    }

    private fun createAutoScrollTimer() = object : CountDownTimer(
        DELAY_MILLIS,
        DELAY_MILLIS,
    ) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // Targets one past the last visible slide. With no visible item, -1 + 1 = 0 scrolls to
            // the first slide.
            val positionToScroll = layoutManager.findLastVisibleItemPosition() + 1
            binding.recyclerView.smoothScrollToPosition(positionToScroll)
            // Restarting here turns the one-shot countdown into a repeating cycle; only cancel()
            // ends the chain.
            start()
        }
    }

    private class ParallaxScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Called on every scroll step; child.left and child.right give each slide's position.
            // Title and subtitle are shifted by different fractions of it for a parallax effect.
            val rvWidth = recyclerView.measuredWidth
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                // Slides lying fully inside the list are not animated
                if (child.left > 0 && child.right < rvWidth) continue
                val width = child.measuredWidth
                // Example: with width 1000 and left -300, -300 % 1000 = -300, so the title moves
                // -60 px and the subtitle -90 px.
                child.findViewById<View?>(R.id.title)?.translationX = 0.2f * (child.left % width)
                child.findViewById<View?>(com.zennetec.requestor.R.id.subtitle)?.translationX =
                    0.3f * (child.left % width)
            }
        }
    }

    private fun attachParallaxListener() {
        binding.recyclerView.addOnScrollListener(ParallaxScrollListener())
    }

    private fun updateSectionHeight(
        recyclerView: RecyclerView,
        section: AlpCarouselSectionModel,
    ) {
        // Overwrites the list's height using the section's size flag and the orientation's column
        // count.
        recyclerView.layoutParams.height = SgvCampaignImageView.measureHeight(
            container = recyclerView,
            isBig = section.isSectionHeightBig,
            columns = CarouselLayoutHelper.spanCountFor(recyclerView.context),
        )
    }

    private fun updatePageIndicator() {
        // Get the position of the first visible item, which determines current page
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION is returned when no item is laid out yet.
        if (firstVisible == RecyclerView.NO_POSITION) return

        val realPosition = adapter.getRealPosition(firstVisible)
        val totalRealItems = adapter.getRealItemCount()

        // Nothing to update for carousels with at most one item
        if (totalRealItems <= 1) return

        // This threshold must match the one in configurePageIndicator, which decides which
        // indicator is visible. Example: with 15 items and realPosition 2, the text reads 3/15.
        if (totalRealItems > 8) {
            // Show the current page as text when there are more than 8 items
            binding.pageNumberTextView.text = "${realPosition + 1}/$totalRealItems"
        } else {
            // Select the current page dot
            binding.pageIndicatorView.setSelected(realPosition)
        }
    }

    private fun configurePageIndicator(count: Int) {
        when {
            count <= 1 -> {
                // Hide all indicators for 0 or 1 item
                binding.pageIndicatorFL.makeGone()
                binding.pageNumberTextView.makeGone()
                binding.pageIndicatorView.makeGone()
            }
            count > 8 -> {
                // Show text indicator (e.g., "1/15") for more than 8 items
                binding.pageIndicatorFL.makeVisible()
                binding.pageNumberTextView.makeVisible()
                binding.pageIndicatorView.makeGone()
                // The text starts at page 1, and updatePageIndicator rewrites it on each scroll.
                binding.pageNumberTextView.text = "1/$count"
            }
            else -> {
                // Show dot indicator for 2 to 8 items
                binding.pageIndicatorFL.makeVisible()
                binding.pageNumberTextView.makeGone()
                binding.pageIndicatorView.makeVisible()
                binding.pageIndicatorView.count = count
            }
        }
    }

    private fun cancelAutoScrollIfInteracting() {
        // Either flag alone cancels the timer; clearing both flags does not restart it.
        if (isDragging || isTouching) autoScrollTimer.cancel()
    }

    /**
     * These helpers are private, yet the enclosing class can still call them unqualified from its
     * property initializers.
     */
    companion object CarouselLayoutHelper {
        private fun createSnapHelper(adapter: CarouselAdapter): CarouselSnapHelper =
            CarouselSnapHelper(adapter.getColumnCount())

        /**
         * Landscape gives two columns; every other orientation gives one.
         */
        private fun spanCountFor(context: Context): Int =
            if (context.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) {
                2
            } else {
                1
            }
    }
}

/**
 * Used as both the countdown length and the tick interval, so each cycle is a single 5 s wait.
 */
private const val DELAY_MILLIS: Long = 5000
