/*
 * Caps a LinearLayout's height at the maxHeight attribute, which is read once in the constructor.
 * The cap is kept as an AT_MOST measure spec. Every measure pass uses it in place of the parent's
 * height spec, so the layout may be shorter than the cap but is measured within it.
 */
package com.zennetec.snowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zennetec.snowchat.R

class MaxHeightLinearLayout : LinearLayout {
    private var maxHeightPx: Int = 0
    private var maxHeightSpec: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaxHeightLinearLayout, 0, 0)

        try {
            // If maxHeight is not set, the cap falls back to Int.MAX_VALUE.
            maxHeightPx = attributes.getDimensionPixelSize(
                    R.styleable.MaxHeightLinearLayout_maxHeight, Int.MAX_VALUE
            )
        } finally {
            attributes.recycle()
        }
        maxHeightSpec = View.MeasureSpec.makeMeasureSpec(
                maxHeightPx, View.MeasureSpec.AT_MOST)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, maxHeightSpec)
    }
}
