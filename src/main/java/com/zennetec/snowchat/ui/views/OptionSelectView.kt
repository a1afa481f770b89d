/*
 * Shows a titled set of options as pages in a pager, with dot indicators and, for multiple
 * selection, a go button. configure fills the inflated layout from a SelectionConfiguration. It
 * sets and themes the title and hands the configuration to the pager adapter. It then sizes the
 * dots from the adapter's page count and keeps them in step through a page-change listener.
 * Theming happens only when the hosting context provides a theme manager.
 */
package com.zennetec.snowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.ThemeManagerProvider
import com.zennetec.snowchat.ui.models.Option

open class OptionSelectView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view at construction, so every findViewById in configure
        // resolves within the inflated cell.
        inflater.inflate(R.layout.inline_control_select_cell, this, true)
    }

    fun configure(selectionConfiguration: SelectionConfiguration) {
        findViewById<TextView>(R.id.textView).text = selectionConfiguration.title

        // A context that is not a ThemeManagerProvider gives null. That skips theming here, and
        // the null is passed to the adapter as is.
        val themeManager = (context as? ThemeManagerProvider)?.themeManager
        themeManager?.themeBackground(
            findViewById(R.id.textView),
            ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        themeManager?.themeChatBubbleTextView(
            findViewById(R.id.textView),
            ThemingManager.Companion.ChatBubbleTheme.BOT_THEME)

        findViewById<ChildHeightViewPager>(R.id.selectViewPager).adapter =
                SelectPagePagerAdapter(
                    context,
                    selectionConfiguration,
                    themeManager)
        if (selectionConfiguration.type == SelectionConfiguration.SelectionType.MULTIPLE) {
            findViewById<TextView>(R.id.goButtonTextView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.goButtonTextView).setOnClickListener {
                // Only options flagged as selected are submitted, in their original order. With
                // none selected, the list is empty.
                val selectedOptions: List<Option<*>> = selectionConfiguration.options.mapNotNull { option -> if (option.selected) option else null }
                selectionConfiguration.itemsSubmitted(selectedOptions)
            }
        } else {
            findViewById<TextView>(R.id.goButtonTextView).visibility = View.GONE
        }
        // A null adapter counts as zero pages, which hides the dots.
        findViewById<DotsView>(R.id.dotsView).configure(findViewById<ChildHeightViewPager>(R.id.selectViewPager).adapter?.count ?:0)
        findViewById<ChildHeightViewPager>(R.id.selectViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Moves the highlighted dot to the page the user swiped to.
                findViewById<DotsView>(R.id.dotsView).selectTab(position)
            }
        })
    }
}
