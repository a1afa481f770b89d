/*
 * Splits selectionConfiguration.options into pages, with the page size taken from a resource
 * integer. Each page inflates a container and adds one button per option on that page. Tapping a
 * button reports the button and its option to selectionConfiguration.itemSelected. Each page view
 * also serves as the key object that the pager passes back to isViewFromObject and destroyItem.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.button.MaterialButton
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.models.Option

import d.a.a.e_2

import kotlin.math.ceil

class SelectPagePagerAdapter(private val context: Context,
                             private val selectionConfiguration: SelectionConfiguration,
                             private val themingManager: ThemingManager?) : PagerAdapter() {

    // 每頁選項數取自 XML 中的 options_per_page 值.
    private val numPerPage = context.resources.getInteger(R.integer.nowchat_chooser_options_per_page)
    /**
     * The page count is rounded up: 7 options at 3 per page give ceil(2.33) = 3 pages, and no
     * options give 0 pages.
     */
    private val numPages = ceil(selectionConfiguration.options.size * 1.0 / numPerPage).toInt()

    // region *************************** PRIVATE METHODS **************************************

    private fun getPageOptions(page: Int): List<Option<*>> {
        val startIndex = page * numPerPage
        val end = ((page + 1) * numPerPage)
        // With 7 options and 3 per page, page 2 starts at 6 and its end of 9 is clamped to 7,
        // leaving one option.
        val endIndex = if (end > selectionConfiguration.options.size) selectionConfiguration.options.size else end
        // subList returns a view over options rather than a separate list.
        return selectionConfiguration.options.subList(startIndex, endIndex)
    }

    // endregion *********************** PRIVATE METHODS **************************************

    // region ************************** OVERRIDES *********************************************

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { view ->
            container.removeView(view)
        }
    }

    /**
     * The count is computed once at construction, so options added or removed later do not change
     * it.
     */
    override fun getCount(): Int {
        return numPages
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, and the page is added to the container explicitly below.
        val optionContainer = layoutInflater.inflate(R.layout.inline_control_option_select_page, container, false)
        val linearLayout = optionContainer.findViewById<LinearLayout>(R.id.optionContainer)

        getPageOptions(position).forEach { option ->
            layoutInflater.inflate(R.layout.inline_control_single_select_item_cell, linearLayout, false).apply {
                val button = findViewById<MaterialButton>(R.id.itemButton)
                e_2.b(button.context).c(button, option.displayValue)
                button.setOnClickListener { selectionConfiguration.itemSelected(button, option) }
                // Button theming is skipped when no ThemingManager was supplied.
                themingManager?.themeButtonSecondary(button)
                linearLayout.addView(this)
            }
        }
        container.addView(optionContainer)
        return optionContainer
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page matches only the view object returned by instantiateItem.
        return view == `object`
    }

    // endregion *********************** OVERRIDES ********************************************
}
