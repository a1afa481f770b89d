/*
 * Feeds a looping carousel of section items to a RecyclerView. bindSection replaces the item list
 * and the map from view id to view model, diffs old against new items to notify the adapter, and
 * jumps to a middle position the first time the list reaches two items. With two or more items the
 * adapter reports Int.MAX_VALUE positions and maps each one back to an item by modulo. View types
 * are indexes into the map's key order, so onCreateViewHolder builds each holder from that item's
 * template. Holders apply decoration and theme colours, record click analytics, forward actions
 * and pass on the playback listener.
 */
package com.zennetec.mobilesky.ui.homepage.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener
import com.zennetec.mobilesky.ui.theming.ThemeColorKey
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.UserRole
import com.zennetec.mobilesky.utils.toAppseeAppName
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.layout.RootLayout
import com.zennetec.sdk.layout.SgvVideoTextView
import com.zennetec.sdk.layout.SgvViewFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout
import com.zennetec.sdk.utils.diff.ItemDiffCallback

/**
 * When columnCount is above 1, each cell is given an equal share of the parent's measured width.
 * Otherwise a cell fills the parent.
 */
class CarouselAdapter(private val columnCount: Int = 1, private val layoutManager: LinearLayoutManager, private val analytics: AppseeAnalyticsTracker?, private var theme: ThemeColors? = null) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    private var title: String? = null
    private var sectionId: String? = null
    private var actionListener: HomepageActionListener? = null
    private var viewListener: SgvVideoTextView.PlaybackListener? = null

    /** Visible items */
    private val items = mutableListOf<AlpItemModel>()

    /** Views by their ids */
    private var viewsById = mapOf<String, SGVModel>()

    /**
     * Resolves a view type back to its model through the key order of viewsById. associate builds
     * an insertion-ordered map, so this lookup and getItemViewType agree on the same index.
     */
    private fun getModelAt(index: Int): SGVModel? {
        val key = viewsById.keys.toList()[index]
        return viewsById[key]
    }

    class CarouselViewHolder(
        view: View,
        private val analytics: AppseeAnalyticsTracker?,
        private val sgView: RootLayout? = null
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Returns null when the holder was built without a root view. Video and image map to their
         * own content types, and every other type counts as text.
         */
        private fun getMediaType(): AppseeAnalyticsTracker.ContentType? {
            val sgvModel = sgView?.rootSGView?.model ?: return null
            return when (sgvModel.type) {
                SGVType.MEDIA_VIDEO -> AppseeAnalyticsTracker.ContentType.VIDEO
                SGVType.MEDIA_IMAGE -> AppseeAnalyticsTracker.ContentType.IMAGE
                else -> AppseeAnalyticsTracker.ContentType.TEXT
            }
        }

        private fun trackClick(
            model: AlpItemModel,
            title: String?
        ) {
            val appName = UserRole.getDefault().toAppseeAppName()
            // Filled only for redirection actions. Any other action model gives a null document
            // id.
            val documentId =
                (model.actionModel as? RedirectionActionModel)?.redirection?.destinationDocumentId

            analytics?.trackCampaignsCardTapped(
                appName,
                title,
                model.id,
                documentId,
                getMediaType()
            )
        }

        fun bind(
            alpItemModel: AlpItemModel,
            title: String?,
            listener: HomepageActionListener?,
            viewListener: SgvVideoTextView.PlaybackListener?,
            theme: ThemeColors?
        ) {
            // Rebuilt on every bind. Without a theme, decoration gets an empty colour map.
            val colorMap = if (theme != null) ThemeColorKey.buildHexMap(theme) else emptyMap()

            sgView?.applyDecoration(alpItemModel, colorMap)
            sgView?.rootSGView?.setClickListener {
                // Items without an action model ignore taps. Tracking runs before the listener
                // receives the action.
                alpItemModel.actionModel?.let {
                    trackClick(alpItemModel, title)
                    listener?.onAction(it)
                }
            }
            (sgView?.rootSGView as? SgvVideoTextView)?.playbackListener = viewListener
        }
    }

    fun getColumnCount(): Int = columnCount
    fun getRealItemCount(): Int = items.size
    /**
     * Folds a virtual position into the item list. For example, with 3 items, position 7 gives
     * item 1.
     */
    fun getRealPosition(position: Int): Int = position % items.size

    /** Jumps to the middle of the looping range, aligned so the first item is shown. */
    private fun scrollToMiddle() {
        // Rounds the midpoint down to a multiple of the item count. With 5 items, 1073741823 % 5 =
        // 3, so scrolling starts at 1073741820, which shows item 0.
        val startingPosition = (Int.MAX_VALUE / 2).let {
            val offset = it % items.size
            it - offset
        }
        layoutManager.scrollToPosition(startingPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder =
        FrameLayout(parent.context).let { wrapper ->
            wrapper.layoutParams = FrameLayout.LayoutParams(
                when {
                    // Example: a parent 1080 px wide with 3 columns gives cells 360 px wide.
                    columnCount > 1 -> parent.measuredWidth.div(columnCount)
                    else -> FrameLayout.LayoutParams.MATCH_PARENT
                },
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            val model = getModelAt(viewType)
            if (model != null) {
                val sgvView = SgvViewFactory.buildRootView(
                    parent.context,
                    model,
                    SgvViewFactory.MatchMode.MATCH_BOTH,
                    null,
                    null,
                    sectionId
                )

                // Media views are added as they are. Other types are wrapped in a 16:9 frame that
                // fills the width and wraps its height.
                val view = when (model.type) {
                    SGVType.MEDIA_VIDEO, SGVType.MEDIA_IMAGE -> sgvView
                    else -> {
                        SixteenByNineFrameLayout(parent.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            addView(sgvView)
                        }
                    }
                }

                view.let { wrapper.addView(it) }
                CarouselViewHolder(wrapper, analytics, sgvView)
            } else {
                // Without a model the holder has no root view, so bind only builds the colour map
                // and never touches the wrapper.
                CarouselViewHolder(wrapper, analytics)
            }
        }

    /**
     * Zero or one item is shown as is, without looping.
     */
    override fun getItemCount(): Int = when (items.size > 1) {
        true -> Int.MAX_VALUE
        else -> items.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(items[getRealPosition(position)], title, actionListener, viewListener, theme)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the position of the item's viewId among the map keys, the same index
        // that getModelAt reads.
        return viewsById.keys.indexOf(items[getRealPosition(position)].viewId)
    }

    fun setActionListener(listener: HomepageActionListener?) {
        this.actionListener = listener
    }

    fun bindSection(carouselSectionModel: AlpCarouselSectionModel) {
        this.title = carouselSectionModel.title
        this.sectionId = carouselSectionModel.id
        // The copy must be taken before items is cleared, because the list is changed in place.
        val currentItems = items.toList() // capture for diff

        // Update metadata
        viewsById = carouselSectionModel.itemViews.associate { it.id to it.rootView }

        // Update items
        items.clear()
        items.addAll(carouselSectionModel.validItems)

        // Calculate diff
        val diffCallback = ItemDiffCallback(currentItems, items)
        // Compares the old snapshot with the new list. The resulting updates are dispatched
        // directly to this adapter.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        diffResult.dispatchUpdatesTo(this)

        // Handle carousel scroll behaviour
        if (currentItems.size < 2 && items.size >= 2) {
            // Runs only when the list grows from fewer than two items to two or more, so looping
            // starts at the first item. Later updates keep the current scroll position.
            scrollToMiddle()
        }
    }

    fun setViewListener(viewListener: SgvVideoTextView.PlaybackListener?) {
        this.viewListener = viewListener
    }
}
