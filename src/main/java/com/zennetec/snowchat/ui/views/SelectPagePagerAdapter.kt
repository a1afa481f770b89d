/*
 * Splits the configuration's options into fixed-size pages for a ViewPager and inflates each page
 * with one themed button per option. The page count is worked out once, at construction, from the
 * options' size. Each page view is added to the container and is also returned as its key, so
 * isViewFromObject compares by equality and destroyItem removes that same view.
 */
package com.zennetec.snowchat.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.button.MaterialButton
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.models.Option
import kotlin.math.ceil

/**
 * Creates and manages a page adapter view for option selection.
 */
class SelectPagePagerAdapter(
    private val context: Context,
    private val selectionConfiguration: SelectionConfiguration,
    private val themingManager: ThemingManager?,
) : PagerAdapter() {

    private val numPerPage = context.resources.getInteger(R.integer.va_chooser_options_per_page)
    /**
     * Rounds up: 7 options at 3 per page gives ceil(2.33) = 3 pages, and an empty options list
     * gives zero pages.
     */
    private val numPages = ceil(selectionConfiguration.options.size * 1.0 / numPerPage).toInt()

    /**
     * Gets a portion of the Chooser options based on the specified [position] of the page
     * @return A collection of options to render
     */
    private fun getPageOptions(position: Int): List<Option<*>> {
        val startIndex = position * numPerPage
        val nextIndex = position + 1
        // Clamps the end to the list size so the last page may be short. With 7 options at 3 per
        // page, page 2 covers indices 6 until 7.
        val endIndex = (nextIndex * numPerPage).takeIf { it <= selectionConfiguration.options.size }
            ?: selectionConfiguration.options.size

        return selectionConfiguration.options.subList(startIndex, endIndex)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let(container::removeView)
    }

    override fun getCount(): Int {
        return numPages
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        val pageContainer =
            layoutInflater.inflate(R.layout.inline_control_option_select_page, container, false)
        val itemsContainer = pageContainer.findViewById<LinearLayout>(R.id.optionContainer)

        getPageOptions(position).forEach { item ->
            val optionView =
                layoutInflater.inflate(R.layout.inline_control_single_select_item_cell,
                    itemsContainer, false)
            val button: MaterialButton = optionView.findViewById(R.id.itemButton)
            button.text = item.displayValue
            // A tap passes the button and its option to the configuration's single-selection
            // callback.
            button.setOnClickListener { selectionConfiguration.itemSelected(button, item) }
            // Theming is skipped when no theming manager was supplied.
            themingManager?.themeButton(button)
            itemsContainer.addView(optionView)
        }

        container.addView(pageContainer)
        // The page view itself serves as the key object that isViewFromObject and destroyItem
        // later receive.
        return pageContainer
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
