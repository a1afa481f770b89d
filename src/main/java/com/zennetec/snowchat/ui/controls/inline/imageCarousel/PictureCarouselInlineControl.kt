/*
 * Shows a bot message above a swipeable row of option images that snaps the nearest image to the
 * middle, with a title, description, page dots and a button for the centered option. configure
 * builds the list with its padding, fling cap and scroll listener, and must run before bind, which
 * fills the shared adapter and dots from a PictureCarouselViewModel. When scrolling stops, the
 * centered cell's Option drives the texts, dots and button, and tapping that cell or the button
 * hands the Option to the interaction handler.
 */
package com.zennetec.snowchat.ui.controls.inline.imageCarousel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.ListAdapter
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.PictureCarouselViewModel
import com.zennetec.snowchat.ui.views.DotsView
import com.zennetec.snowchat.utilities.ImageLoader
import kotlin.math.abs
import kotlin.math.ceil

/**
 * One instance holds a single layout manager, dots view, list and adapter, which each configure
 * call replaces; the view model and saved index are shared by the holder, the adapter's click
 * handler and the scroll listener.
 */
class PictureCarouselInlineControl(val imageLoader: ImageLoader, val interactionHandler: UIInteractionHandler, val themingManager: ThemingManager, val application: Application) : InlineControl {
    companion object {
        /**
         * Each cell's width as a share of the list's width, applied in onCreateViewHolder.
         */
        const val CENTER_IMAGE_WIDTH_SCALE = 0.55f
        const val EDGE_IMAGES_SMALL_SIZE_SCALE = 0.8f
    }

    /**
     * The last model bound; bind skips a model equal to it, and a tap on the centered cell passes
     * it to the interaction handler.
     */
    private var viewModel: PictureCarouselViewModel? = null
    /**
     * Position of the last centered cell, saved when scrolling stops and restored on bind; a
     * submit sets it back to 0.
     */
    var savedSelectedDotIndex = 0

    lateinit var layoutManager: HorizontalPickerLayoutManager
    lateinit var dotsView: DotsView
    lateinit var recyclerView: RecyclerView
    private val snapHelper = LinearSnapHelper()

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        val viewHolder = PictureCarouselViewHolder(inlineControlContainerView)

        val context = inlineControlContainerView.context
        layoutManager = HorizontalPickerLayoutManager(context, EDGE_IMAGES_SMALL_SIZE_SCALE)

        dotsView = viewHolder.itemView.carouselDotsView
        recyclerView = viewHolder.itemView.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
        recyclerView.post {
            // Runs after layout so the width is known; padding each side by half the list's width
            // lets the first and last cells reach the middle.
            val containerWidth = recyclerView.width / 2
            recyclerView.setPadding(containerWidth, 0, containerWidth, 0)
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
                val MAX_VELOCITY = 3000

                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    val isTooFast = abs(velocityX) > MAX_VELOCITY
                    if (isTooFast) {
                        // Caps the fling velocity at MAX_VELOCITY in the fling's direction.
                        val safeVelocity = if (velocityX > 0.0f)
                            MAX_VELOCITY
                        else
                            -MAX_VELOCITY
                        recyclerView.fling(safeVelocity, velocityY)
                    }
                    // This listener takes the place of the snap helper's; the re-fling at exactly
                    // MAX_VELOCITY comes back here, is not over the cap and gets the default
                    // fling, and returning true drops the original fast one.
                    return isTooFast
                }
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no snap view, as in an empty list, the texts stay as they were.
                    val view: View = snapHelper.findSnapView(layoutManager) ?: return
                    viewHolder.itemView.descriptionTextView.text = (view?.tag as Option<*>).description
                    viewHolder.itemView.titleTextView.text = (view.tag as Option<*>).displayValue
                    // The button acts as a tap on the centered cell, whose click listener submits
                    // its Option.
                    viewHolder.itemView.imageCarouselMaterialButton.setOnClickListener {
                        view.callOnClick()
                        dotsView.reset()
                    }
                    val position = recyclerView.getChildLayoutPosition(view)
                    dotsView.selectTab(position)
                    // Kept so a later bind scrolls back to this cell.
                    savedSelectedDotIndex = position
                }
            }
        })

        return viewHolder
    }

    inner class PictureCarouselViewHolder(parentView: ViewGroup) : InlineControlViewHolder(parentView, R.layout.inline_control_picture_carousel) {
        override fun bind(viewModel: InlineViewModel?, unused: RecyclerView) {
            val pictureCarouselViewModel = viewModel as? PictureCarouselViewModel ?: return

            // Rebinding the same model does nothing, so the list keeps its scroll position.
            if (this@PictureCarouselInlineControl.viewModel == pictureCarouselViewModel) {
                return
            }

            this@PictureCarouselInlineControl.viewModel = pictureCarouselViewModel
            itemView.textView.text = pictureCarouselViewModel.message

            listAdapter.setList(viewModel.options)

            dotsView.configure(viewModel.options.size)

            recyclerView.post {
                // Posted so the new list has been laid out; the one-pixel smooth scroll ends in
                // the idle state, which makes the scroll listener fill the texts and select the
                // dot.
                recyclerView.scrollToPosition(savedSelectedDotIndex)
                recyclerView.smoothScrollBy(1, 0)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButton(itemView.imageCarouselMaterialButton)
            themingManager.themeBackground(itemView.container, ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
            themingManager.themeChatBubbleTextView(itemView.textView, ThemingManager.Companion.ChatBubbleTheme.BOT_THEME)
        }
    }

    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    val listAdapter: ListAdapter<Option<*>, PictureViewHolder> =
    object : ListAdapter<Option<*>, PictureViewHolder>(object : ListAdapter.ListDiffCallback<Option<*>>() {
            override fun areItemsTheSame(oldItem: Option<*>, newItem: Option<*>): Boolean {
                // Items match only when equal, so a changed Option counts as a different item.
                return oldItem == newItem
            }
        }) {
        override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
            val option: Option<*>? = getItem(position)
            val attachment: String? = option?.attachment
            imageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.imageView), attachment ?: "", R.drawable.ic_image_black_128dp)
            // The tag is how the scroll listener and the click handler read this cell's Option.
            holder.itemView.tag = option

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A tap on the centered cell submits its Option and resets the dots and saved
                    // index; a tap elsewhere scrolls by the x part of the snap distance, or 0 if
                    // there is none, bringing the tapped cell to the middle.
                    if (view == snapHelper.findSnapView(layoutManager)) {
                        val vm = viewModel ?: return
                        interactionHandler.handleInlineViewModel(vm, option)
                        dotsView.reset()
                        savedSelectedDotIndex = 0
                    } else {
                        recyclerView.smoothScrollBy(snapHelper.calculateDistanceToFinalSnap(layoutManager, view)?.get(0) ?: 0, 0)
                    }
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_picture_carousel, parent, false)
            // Width is 55% of the parent, rounded up: a 1000 px list gives 550 px cells, and the
            // height stays as inflated.
            view.layoutParams = RecyclerView.LayoutParams(ceil(parent.width * CENTER_IMAGE_WIDTH_SCALE).toInt(), view.layoutParams.height)
            return PictureViewHolder(view)
        }
    }
}

// The views of inline_control_picture_carousel, looked up in the item's view.
private val View.carouselDotsView: com.zennetec.snowchat.ui.views.DotsView get() = findViewById(R.id.carouselDotsView)
/**
 * Each of these runs findViewById on every read, so nothing is cached between uses.
 */
private val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
private val View.container: android.widget.LinearLayout get() = findViewById(R.id.container)
private val View.textView: android.widget.TextView get() = findViewById(R.id.textView)
private val View.titleTextView: android.widget.TextView get() = findViewById(R.id.titleTextView)
private val View.descriptionTextView: android.widget.TextView get() = findViewById(R.id.descriptionTextView)
private val View.imageCarouselMaterialButton: com.google.android.material.button.MaterialButton get() = findViewById(R.id.imageCarouselMaterialButton)
