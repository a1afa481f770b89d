/*
 * Shows a row of small dots as a page indicator. It is built on a TabLayout with one icon-only tab
 * per page and no selection bar. configure rebuilds the dots for a page count, and selectTab moves
 * the highlight. The listener added in the constructor recolors a dot's icon whenever its tab
 * gains or loses selection.
 */
package com.zennetec.snowchat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.zennetec.snowchat.R
import com.zennetec.snowchat.utilities.DisplayUtils

class DotsView : TabLayout {

    /**
     * These are read while the view is being built, after the superclass constructor has supplied
     * context. The selection listener tints dots with these two colors.
     */
    val unselectedDotColor: Int = ContextCompat.getColor(context, R.color.va_unselected_dot)
    val selectedDotColor: Int = ContextCompat.getColor(context, R.color.va_selected_dot)

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        clipToPadding = true
        setSelectedTabIndicator(null)
        tabGravity = TabLayout.GRAVITY_CENTER
        tabMode = TabLayout.MODE_FIXED

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // SRC_IN paints the color only over the icon's opaque pixels, so one dot drawable
                // serves both states.
                tab?.icon?.setColorFilter(selectedDotColor, PorterDuff.Mode.SRC_IN)
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.icon?.setColorFilter(unselectedDotColor, PorterDuff.Mode.SRC_IN)
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configure(count: Int) {
        // The 30dp height applies only if layout params are already set.
        layoutParams?.height = DisplayUtils.dpToPx(resources, 30)

        reset()

        // Zero or one page needs no indicator, so the view is hidden. reset has already cleared
        // the old dots and made the view visible, so a later call with more pages shows it again.
        if (count <= 1) {
            visibility = View.GONE
            return
        } else {
            //add dots, no bar
            for (i in 0 until count) {
                addTab(newTab().setCustomView(null).setIcon(R.drawable.dot))

                // The first child is the strip that holds the tab views, and the view at index i
                // is the tab just added. If the casts yield null, that dot keeps its default touch
                // handling and size.
                val dotLinearLayout = (getChildAt(0) as? LinearLayout)?.getChildAt(i) as? LinearLayout
                // Returning true consumes every touch, so tapping a dot never changes the
                // selection.
                dotLinearLayout?.setOnTouchListener { _, _ ->
                    // disable the dot. i.e. no one can touch it
                    true
                }
                dotLinearLayout?.setPadding(0, 0, 0, 0)
                dotLinearLayout?.layoutParams?.apply {
                    width = DisplayUtils.dpToPx(resources, 15)
                    height = DisplayUtils.dpToPx(resources, 15)
                }
            }
            selectTab(0)
        }
    }

    fun reset() {
        removeAllTabs()
        visibility = View.VISIBLE
    }

    /**
     * An out-of-range position gives a null tab and is ignored.
     */
    fun selectTab(position: Int) {
        getTabAt(position)?.select()
    }
}
