/*
 * Shows saved favorites as rows in a RecyclerView, each with an icon, title, relative time,
 * swipeable edit and delete buttons, and a tap target that opens the favorite. setItems replaces
 * the backing list and dispatches DiffUtil changes. onBindViewHolder reads offlineMode to decide,
 * per row, whether it looks available, whether swiping is on, and whether a tap opens it or shows
 * a warning. Clicks go to the listener given to setFavoriteActionListener; until one is set, edit,
 * delete and open taps do nothing. The first bind also ends a one-time performance trace.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.databinding.SwipeItemBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager
import com.zennetec.mobilesky.utils.AlertSnackbars
import com.zennetec.mobilesky.utils.UserRole
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.toAppseeAppName
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeKey
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.favorites.OpenFavoritesAction
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.diff.ItemDiffCallback
import java.util.LinkedHashMap

class FavoritesAdapter(
    private val analytics: AppseeAnalyticsTracker?,
    private val performanceTrace: PerformanceTraceRecorder?,
    themeColors: ThemeColors,
    var offlineMode: Boolean
) :
    RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    /**
     * Backing list for positions and getItemCount; it is only replaced through setItems so its
     * contents match what DiffUtil has dispatched.
     */
    private val favorites: MutableList<FavoriteModel> = mutableListOf()
    private val themeColor: Int = themeColors.primaryColor()
    /**
     * Starts true and is cleared by the first bind, so the first-render trace is recorded once per
     * adapter.
     */
    private var performanceTracePending = true
    private var listener: FavoriteActionListener? = null
    /**
     * A single instance shared by every view holder, so each row's swipe listener reports to the
     * same manager.
     */
    private val swipeLayoutCloser = SwipeLayoutManager()

    interface FavoriteActionListener {
        fun onEditClicked(favorite: FavoriteModel)
        fun onDeleteClicked(favorite: FavoriteModel)
        fun onFavoriteOpened(favorite: FavoriteModel)
    }

    fun setFavoriteActionListener(favoriteActionListener: FavoriteActionListener) {
        listener = favoriteActionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FavoriteViewHolder(
            DataBindingUtil.inflate(layoutInflater, R.layout.row_favorite, parent, false),
            themeColor,
            swipeLayoutCloser
        )
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val favorite = favorites[position]

        // Ids starting with "PENDING_" mark favorites that cannot be edited yet, so their swipe
        // actions stay disabled.
        val editable = favorite.getFavoriteId().startsWith("PENDING_").not()
        val icon = favorite.icon ?: IconModel()
        val creationDate = favorite.creationDateAsString

        // The row counts as available when online, or when offline and the favorite is stored
        // offline; only offline with isAvailableOffline false gives unavailable.
        holder.bind(favorite.getTitle(),
            creationDate,
            icon,
            (favorite.isAvailableOffline && offlineMode) || !offlineMode)

        // Called on every bind, but the pending flag lets the trace be sent only the first time.
        endFirstRenderTrace()

        // Swiping is allowed only for editable favorites while online; a pending favorite, or any
        // favorite offline, cannot reach the edit or delete buttons.
        holder.itemView.findViewById<SwipeLayout>(R.id.swipeLayout).isSwipeEnabled =
            editable && !offlineMode

        // Listeners are reassigned on each bind, so a recycled view always captures the favorite
        // for its current position.
        holder.itemView.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            listener?.let {
                // The row's swipe layout is closed before the listener runs, and only when a
                // listener is set.
                holder.itemView.findViewById<SwipeLayout>(R.id.swipeLayout).close()
                it.onEditClicked(favorite)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            listener?.let {
                holder.itemView.findViewById<SwipeLayout>(R.id.swipeLayout).close()
                it.onDeleteClicked(favorite)
            }
        }

        holder.itemView.findViewById<LinearLayout>(R.id.favoriteItemContainer).setOnClickListener {
            // Offline taps on favorites not stored offline show a warning snackbar and skip both
            // the listener and analytics.
            if (offlineMode && !favorite.isAvailableOffline) {
                AlertSnackbars.warning(
                    holder.itemView.context.getString(
                        R.string.unavailable_offline,
                        favorite.getTitle()
                    )
                ).show(holder.itemView)
            } else {
                listener?.let {
                    it.onFavoriteOpened(favorite)
                    sendFavoriteOpenAnalytics(IconModel.getFavoriteType(favorite.icon?.value), favorite.getFavoriteId())
                }
            }
        }
    }

    /**
     * The diff is computed before the list is cleared; clearing first would compare the new list
     * with itself and dispatch no changes.
     */
    fun setItems(favoriteList: List<FavoriteModel>) {
        val diffResult =
            DiffUtil.calculateDiff(ItemDiffCallback(this.favorites, favoriteList))

        this.favorites.apply {
            clear()
            addAll(favoriteList)
        }

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int =
        favorites.size

    /**
     * Binds one favorite row and styles its icon with the adapter's primary color.
     */
    class FavoriteViewHolder(
        binding: SwipeItemBinding,
        private val accentColor: Int,
        private val swipeLayoutCloser: SwipeLayoutManager
    ) : BindingViewHolder<SwipeItemBinding>(binding) {

        init {
            // Registered once per holder at creation, not per bind, so recycled rows do not stack
            // swipe listeners.
            binding?.swipeLayout?.addSwipeListener(SwipeLayoutManager.SwipeStateListener(
                swipeLayoutCloser
            ))
        }

        fun bind(title: String, time: String, iconModel: IconModel, available: Boolean) {
            binding?.run {
                setUnavailable(!available)
                subtitleText?.text = title
                titleText?.text = time
                icon?.setIcon(styleIcon(iconModel))

                swipeLayout?.showMode = SwipeLayout.ShowMode.LayDown
            }
        }

        /**
         * Works on a clone so the favorite's own IconModel is left unchanged. With accent
         * 0xFF1E88E5, the background becomes alpha 43 (0x2B) on the same RGB, written "#2B1E88E5",
         * and the font color "#FF1E88E5".
         */
        private fun styleIcon(model: IconModel): IconModel = model.clone().apply {
            backgroundColor = String.format(
                "#%08X",
                Color.argb(
                    43,
                    Color.red(accentColor),
                    Color.green(accentColor),
                    Color.blue(accentColor)
                )
            )
            fontColor = String.format(
                "#%08X",
                accentColor
            )
            fontName = "now-mobile-icons"
            // Missing glyph value and shape get defaults so the icon view always has something to
            // draw.
            if (value == null) {
                value = "E90F" // Default glyph when the icon has no value.
            }
            if (shape == null) {
                shape = "Circle"
            }
        }
    }

    private fun sendFavoriteOpenAnalytics(
        favoriteType: String?,
        favoriteId: String?
    ) {

        // Insertion-ordered map of event properties; null ids or types are sent as the text
        // "null", because Kotlin's toString on a null value returns that.
        val hashMap = LinkedHashMap<String, String>()
        hashMap[AppseeKey.APPLICATION_NAME.getKeyString()] =
                UserRole.getDefault().toAppseeAppName()?.getValue().toString()
        hashMap[AppseeKey.APPLET_ID.getKeyString()] = favoriteId.toString()
        hashMap[AppseeKey.APPLET_TYPE.getKeyString()] = favoriteType.toString()
        hashMap[AppseeKey.INSTANCE_ID.getKeyString()] = analytics?.getInstanceUserIds().toString()
        val eventType = AppseeEvent.FAVORITE_SCREEN_OPEN.getEventString()
        // With no tracker, the map is built but no event is sent.
        analytics?.addEvent(eventType, hashMap)
    }

    private fun endFirstRenderTrace() {
        performanceTrace?.let {
            if (performanceTracePending) {
                performanceTracePending = false
                it.trackPerformanceTrace(OpenFavoritesAction.INSTANCE)
            }
        }
    }
}
