/*
 * Binds a rating cell: a title plus a row of icon views in iconHolder, of which the first
 * ratingSpanCount are shown and the rest hidden. Each shown icon gets an icon model chosen from
 * its zero-based position and the cell's one-based lastSelectedRating, and a click reports the
 * one-based rating to ratinglistener. For SPANNABLE_RATING cells every icon up to the selected one
 * is highlighted, and for other types only the selected one is. bindContent must run first because
 * it sets the lateinit cell and resources that the other methods read.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells

import android.content.res.Resources
import android.view.View

import com.zennetec.mobilesky.ui.core.views.IconView
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.databinding.RatingCellBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell

class RatingCellHolder(
    private val binding: RatingCellBinding,
    val ratinglistener: AttachmentsFragment.RatingListener,
    themeColors: ThemeColors
) :
    BaseCellViewHolder<RatingCellBinding, RatingCell>(binding, null, themeColors) {
    lateinit var cell: RatingCell
    lateinit var resources: Resources

    /**
     * rating is the zero-based position; the description and listener use rating + 1, so the icon
     * at index 2 describes and reports rating 3.
     */
    private fun bindIcon(icon: IconView, rating: Int) {
        icon.apply {
            val iconModel = getIconModel(rating)
            val displayRating = rating.toDisplayRating()
            contentDescription = this@RatingCellHolder.resources.getString(R.string.accessibility_add_rating, displayRating)
            setBackgroundlessIcon(iconModel)
            // The click reads the cell field, so it reports against whichever cell was bound most
            // recently.
            setOnClickListener {
                announceForAccessibility(this@RatingCellHolder.resources.getString(R.string.accessibility_rated))
                ratinglistener.onRatingSelected(cell, displayRating)
            }
        }
    }

    private fun bindIcons() {
        binding.iconHolder.apply {
            fun getIconView(index: Int): IconView {
                // The cast requires every child of iconHolder to be an IconView; any other child
                // throws ClassCastException.
                return getChildAt(index) as IconView
            }

            // With 10 children and ratingSpanCount 5, indices 0 to 4 are shown and 5 to 9 are
            // hidden.
            for (i in 0 until childCount) {
                val iconView = getIconView(i)
                if (i < cell.ratingSpanCount) {
                    iconView.visibility = View.VISIBLE
                    bindIcon(iconView, i)
                } else {
                    iconView.visibility = View.GONE
                }
            }
        }
    }

    private fun getIconModel(rating: Int): IconModel? {
        fun getIconModel(iconModels: List<IconModel>?, index: Int): IconModel? {
            // A null list gives a null icon model, so the icon is set without a model.
            return iconModels?.get(index)
        }

        // With lastSelectedRating 3 the selected index is 2: a spannable cell highlights indices
        // 0, 1 and 2, while other types highlight only index 2. A lastSelectedRating of 0 gives
        // index -1, so nothing is highlighted.
        return if (cell.type == CellType.SPANNABLE_RATING) {
            if (rating <= cell.lastSelectedRating.toIndex()) {
                getIconModel(cell.highlightedIcons, highlightedIconIndex(rating))
            } else {
                getIconModel(cell.unhighlightedIcons, unhighlightedIconIndex(rating))
            }
        } else if (rating == cell.lastSelectedRating.toIndex()) {
            getIconModel(cell.highlightedIcons, highlightedIconIndex(rating))
        } else {
            getIconModel(cell.unhighlightedIcons, unhighlightedIconIndex(rating))
        }
    }

    private fun highlightedIconIndex(index: Int): Int {
        // Wraps positions around the list so a few icons repeat across many positions; with 2
        // highlighted icons, index 3 maps to 1. A null list falls back to a modulus of 1, giving
        // 0.
        return index % (cell.highlightedIcons?.size ?: 1)
    }

    private fun buildAccessibilityDescription(title: String, lastSelectedRating: Int): String {
        // A value below 1 means nothing is chosen yet, so only the title is read; the spannable
        // format also receives ratingSpanCount.
        return if (lastSelectedRating < 1) {
            title
        } else if (cell.type == CellType.SPANNABLE_RATING) {
            resources.getString(
                R.string.accessibility_current_spannable_rating,
                title,
                lastSelectedRating,
                cell.ratingSpanCount
            )
        } else {
            resources.getString(
                R.string.accessibility_current_select_one_rating,
                title,
                lastSelectedRating
            )
        }
    }

    private fun unhighlightedIconIndex(index: Int): Int {
        return index % (cell.unhighlightedIcons?.size ?: 1)
    }

    override fun bindContent(cell: RatingCell, binding: RatingCellBinding) {
        this.cell = cell
        resources = binding.root.context.resources
        binding.ratingTitle.text = cell.title
        binding.ratingTitle.contentDescription = buildAccessibilityDescription(cell.title, cell.lastSelectedRating)
        bindIcons()
    }

    /**
     * Converts the one-based lastSelectedRating into the zero-based icon position used by
     * getIconModel.
     */
    private fun Int.toIndex(): Int = this - 1

    private fun Int.toDisplayRating(): Int = this + 1

}
