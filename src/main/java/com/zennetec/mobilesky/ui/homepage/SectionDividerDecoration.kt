/*
 * Picks a divider drawable for each RecyclerView row from that row's adapter view type. Both
 * drawables are loaded once, when the decoration is created, and getItemDivider returns one of
 * them, or null for no divider.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.utils.ItemDividerDecoration
import com.zennetec.requestor.R

class SectionDividerDecoration(
    private val context: Context,
    orientation: Int
) : ItemDividerDecoration(orientation) {

    private val sectionDivider = context.resources.getDrawable(R.drawable.shape_alp_section_divider)
    private val carouselDivider = context.resources.getDrawable(R.drawable.shape_alp_section_carousel_divider)

    /**
     * A child with no adapter position, or a parent with no adapter, maps to INVALID_TYPE, which
     * falls through to the section divider.
     */
    private fun getAdapterItemViewType(parent: RecyclerView, child: View): Int {
        val position = parent.getChildAdapterPosition(child)
            .takeIf { it != RecyclerView.NO_POSITION } ?: return RecyclerView.INVALID_TYPE
        return parent.adapter?.getItemViewType(position) ?: RecyclerView.INVALID_TYPE
    }

    override fun getItemDivider(parent: RecyclerView, child: View): Drawable? {
        // View type 11 gets no divider, view type 12 the carousel divider
        @Suppress("IntroduceWhenSubject")
        return when (getAdapterItemViewType(parent, child)) {
            11 -> null
            12 -> carouselDivider
            else -> sectionDivider
        }
    }
}
