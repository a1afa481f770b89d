/*
 * Renders a conversation as a list of InlineViewModel rows. Each row is drawn by the InlineControl
 * its model names, inside a shared container that also holds an avatar and a timestamp.
 * getItemViewType packs the control's index in orderedKeys and an avatar visibility state into one
 * int. onCreateViewHolder unpacks that int to pick a control provider, falls back to
 * ServerMessageViewHolder, and sets the avatar visibility. onBindViewHolder loads the avatar,
 * decides the timestamp from state kept across binds, binds the model only while attached to a
 * RecyclerView, and then writes the accessibility description.
 */
package com.zennetec.snowchat.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.ServerMessageViewHolder
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.snowchat.ui.models.DividerViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.snowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.snowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.snowchat.ui.models.TableOutputViewModel
import com.zennetec.snowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.snowchat.utilities.ImageLoader
import com.zennetec.snowchat.utilities.LinkLauncher
import com.zennetec.snowchat.utilities.PicassoCircleTransform
import javax.inject.Provider
import java.text.DateFormat
import java.util.Date

/**
 * Adapter for interfacing with RecyclerViews.
 *
 * This adapter is structured to account for the rendering of inline controls that are present in a
 * conversation.
 *
 * @param inlineControlMap A map of [InlineControl] classes to providers of their instances.
 * @param imageLoader The [ImageLoader] to use for rendering images present in conversation
 * controls.
 * @param themingManager The [ThemingManager] that supplies wiring for styling of conversation controls.
 * @param linkLauncher The [LinkLauncher] that manages launching links present in conversation controls.
 * @property defaultAvatar [Drawable] to use as a fallback for bot/user avatars.
 */
class ConversationAdapter(
    private val inlineControlMap: Map<Class<out InlineControl>, Provider<InlineControl>>,
    private val imageLoader: ImageLoader,
    private val themingManager: ThemingManager,
    private val linkLauncher: LinkLauncher,
    resources: Resources
) : ListAdapter<InlineViewModel, InlineControlViewHolder>(diffUtil) {
    /**
     * Short time-of-day format in the default locale. It is used both for the visible timestamp
     * and for the content description.
     */
    val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    /**
     * Holds every date shown so far, with minDate and maxDate as the smallest and largest of them.
     * Nothing in this class clears them, so whether a date shows depends on which rows were bound
     * earlier.
     */
    private val visibleTimestamps = HashSet<Long>()
    /**
     * With these starting values the range check in configureDate fails for any date, so the first
     * date bound is always shown.
     */
    private var minDate = Long.MAX_VALUE
    private var maxDate = 0L

    /**
     * Fixes one index per control class. View types store this index, so the order must stay the
     * same for the adapter's lifetime.
     */
    private val orderedKeys = inlineControlMap.keys.toTypedArray()
    /**
     * Themed once in init. onBindViewHolder uses it when a model has no avatarPath, and as the
     * image loader's fallback.
     */
    var defaultAvatar: Drawable = resources.getDrawable(R.drawable.avatar_default, null)

    init {
        themingManager.themeDefaultAvatar(defaultAvatar)
    }

    private fun applyContentDescription(holder: InlineControlViewHolder, model: InlineViewModel) {
        // Example: a START-aligned model with text "Hi" and a date reads like "Hi, from agent ,
        // 10:05". An END-aligned model or a typing indicator gets no agent part.
        val avatarPrefix = when {
            model.alignment == Alignment.START && model !is TypingIndicatorViewModel -> ", from agent "
            else -> ""
        }
        val datePostfix = when {
            model.date != null -> ", ${dateFormat.format(model.date!!)}"
            else -> ""
        }
        var descriptionText = model.accessibilityString

        // The string resource is used only when no literal accessibilityString is set.
        model.accessibilityStringRes?.let {
            if (descriptionText == null) {
                descriptionText = holder.itemView.resources.getString(it)
            }
        }

        holder.itemView.contentDescription = "${descriptionText ?: ""}$avatarPrefix$datePostfix"

    }

    private fun configureAvatar(
        view: ImageView,
        @AvatarVisibilityState avatarVisibilityState: Int
    ) {
        // Multiplying by 4 maps the states 0, 1 and 2 onto View.VISIBLE (0), View.INVISIBLE (4)
        // and View.GONE (8).
        view.visibility = avatarVisibilityState * androidViewVisibilityMapFactor
        // Tapping an avatar shows ContactSupportDialogFragment, but only when the view's context
        // is a FragmentActivity; otherwise the tap does nothing.
        view.setOnClickListener {
            val fragmentManager = (it.context as? FragmentActivity)?.supportFragmentManager

            fragmentManager?.let { manager ->
                val dialog = ContactSupportDialogFragment()
                dialog.show(manager, "dialog")
            }
        }
    }

    /**
     * Compares with the item at position + 1, and shows nothing when both dates are equal. The
     * last item has no such neighbour and is compared with null.
     */
    private fun configureDate(holder: InlineControlViewHolder, position: Int) {
        val date = getItem(position)?.date
        val precedingDate =
            if (position < itemCount - 1) getItem(position + 1)?.date
            else null

        // A timestamp is shown again once shown, or when it lies far enough outside the shown range
        holder.itemView.findViewById<TextView>(R.id.dateTextView).setText(
            when {
                date != null && date != precedingDate ->
                    when {
                        // Example: with a shown range of 1000000 to 1060000, a new date of 1080000
                        // is within 30000 ms of maxDate and stays hidden. A date of 1100000 is
                        // shown and raises maxDate to 1100000.
                        !visibleTimestamps.contains(date) &&
                                date <= maxDate + milliSecondsBetweenTimestamps &&
                                date >= minDate - milliSecondsBetweenTimestamps -> null
                        else -> {
                            visibleTimestamps.add(date)
                            if (date < minDate) minDate = date
                            if (date > maxDate) maxDate = date

                            dateFormat.format(Date(date))
                        }
                    }
                else -> null
            }
        )

        // Visibility follows the text just set, so a null from the branch above collapses the
        // timestamp.
        holder.itemView.findViewById<TextView>(R.id.dateTextView).visibility =
            if (holder.itemView.findViewById<TextView>(R.id.dateTextView).text.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        holder.itemView.findViewById<TextView>(R.id.dateTextView)
            .also(themingManager::themeTimestampTextView)
    }

    private fun decodeViewType(position: Int): Pair<Class<out InlineControl>?, Int> {
        // The argument is a view type. Example: 7 gives avatar state 7 % 3 = 1 (INVISIBLE) and
        // control index (7 - 1) / 3 = 2. An index past the last key gives no class.
        val avatarVisibilityState = position % avatarVisibilityStateCount
        return Pair(
            orderedKeys.getOrNull((position - avatarVisibilityState) / avatarVisibilityStateCount),
            avatarVisibilityState
        )
    }

    private fun directionChanged(model: InlineViewModel, precedingModel: InlineViewModel?) =
        model.alignment != precedingModel?.alignment

    // The view type packs the control's index in orderedKeys together with the avatar visibility state
    private fun encodeViewType(
        position: Int,
        model: InlineViewModel,
        inlineControlIndex: Int
    ): Int {
        // Only non-END, non-NONE models outside the listed kinds get VISIBLE, and INVISIBLE is
        // never produced here. Example: control index 2 encodes to 6 with an avatar and 8 without.
        return inlineControlIndex * avatarVisibilityStateCount +
                when {
                    model.alignment != Alignment.END &&
                            model.alignment != Alignment.NONE &&
                            model !is LoadingIndicatorViewModel &&
                            model !is DividerViewModel &&
                            model !is AllTopicsButtonViewModel &&
                            model !is SkipQuestionButtonViewModel &&
                            model !is TableOutputViewModel &&
                            model !is OutputHtmlCardViewModel -> {
                        val lastModelIndex = itemCount - 1

                        AvatarVisibilityState.VISIBLE
                    }

                    else -> AvatarVisibilityState.GONE
                }
    }

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return model?.let {
            // A model whose control class is missing from the map gets the index just past the
            // last key, which maps to no provider.
            val index = orderedKeys.indexOf(it.controlClass.java)
            encodeViewType(position, it, if (index != -1) index else orderedKeys.size)
        } ?: super.getItemViewType(position)
    }

    /**
     * Set only between attach and detach. While it is null, onBindViewHolder skips binding the
     * model.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: InlineControlViewHolder, position: Int) {
        val model = getItem(position)

        // Loads the avatar with a circular transform, using defaultAvatar as the fallback. A model
        // without a path shows defaultAvatar directly.
        model?.avatarPath?.let {
            imageLoader.loadImage(
                holder.itemView.findViewById(R.id.avatarImageView),
                it,
                null,
                PicassoCircleTransform(),
                defaultAvatar
            )
        } ?: run {
            holder.itemView.findViewById<ImageView>(R.id.avatarImageView)
                .setImageDrawable(defaultAvatar)
        }

        // The date is decided on every bind, including rebinds of rows scrolled back into view.
        // Each bind reads and may widen the shared timestamp state.
        configureDate(holder, position)

        // While detached, the avatar and date above are still set, but the control and its content
        // description are not.
        recyclerView?.also {
            holder.bind(model, it)

            model?.also {
                applyContentDescription(holder, model)
            }
        }
    }

    /**
     * Example: view type 6 decodes to index 2 with VISIBLE, and the provider for orderedKeys[2]
     * builds a control that configure wraps in the inflated container. With no class or provider,
     * or a null anywhere in that chain, a ServerMessageViewHolder is used instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InlineControlViewHolder {
        val decoded = decodeViewType(viewType)
        val inlineControlClass = decoded.first
        @AvatarVisibilityState val avatarVisibilityState = decoded.second

        return (LayoutInflater.from(parent.context)
            .inflate(R.layout.inline_control_container, parent, false) as RelativeLayout)
            .let {
                (inlineControlClass?.let { key -> inlineControlMap[key] }?.get()?.configure(it)
                    ?: ServerMessageViewHolder(parent, linkLauncher)).apply { theme(themingManager) }
                    .apply {
                        configureAvatar(it.findViewById(R.id.avatarImageView), avatarVisibilityState)
                    }
            }

    }

    /**
     * Clears any view animation left on the row and its inner container when the row leaves the
     * window.
     */
    override fun onViewDetachedFromWindow(holder: InlineControlViewHolder) {
        holder.itemView.clearAnimation()
        holder.itemView.findViewById<LinearLayout>(R.id.inlineControlContainer)
            .clearAnimation()
    }

    /**
     * The values run from 0 with no gaps, so avatarVisibilityStateCount is 3 and each control
     * index takes three view-type slots. Their order matches View's VISIBLE, INVISIBLE and GONE
     * divided by 4.
     */
    @IntDef(value = [AvatarVisibilityState.GONE,
        AvatarVisibilityState.INVISIBLE,
        AvatarVisibilityState.VISIBLE])
    annotation class AvatarVisibilityState {
        companion object {
            const val VISIBLE = 0
            const val INVISIBLE = 1
            const val GONE = 2
        }
    }

    companion object {
        /**
         * Stabilize item/content equality for fast list diffs.
         */
        val diffUtil = object : DiffUtil.ItemCallback<InlineViewModel>() {
            // Contents count as equal only for the same concrete class with the same visual
            // representation. Items are matched by id, so DiffUtil treats a row with an unchanged
            // id as moved or changed rather than replaced.
            override fun areContentsTheSame(
                oldItem: InlineViewModel,
                newItem: InlineViewModel
            ) = oldItem::class == newItem::class &&
                    oldItem.hasSameVisualRepresentation(newItem)

            override fun areItemsTheSame(oldItem: InlineViewModel, newItem: InlineViewModel) =
                oldItem.id == newItem.id
        }

        const val androidViewVisibilityMapFactor = 4
        private const val avatarVisibilityStateCount =
            (AvatarVisibilityState.GONE - AvatarVisibilityState.VISIBLE) + 1
        /**
         * 30 seconds: a new date within this distance of the shown range is hidden.
         */
        private const val milliSecondsBetweenTimestamps = 30000
    }
}
