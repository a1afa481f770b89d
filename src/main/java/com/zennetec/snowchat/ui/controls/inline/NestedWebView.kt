/*
 * Three chained constructors end at the three-argument super call, and touch interception is
 * reconsidered on each intercept pass.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.zennetec.sdk.mam.ui.views.WebView

// WebView that keeps its parent from intercepting touches while its own content can scroll
class NestedWebView : WebView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // For example, a scroll range of 1200 over an extent of 400 means the content can scroll,
        // so ancestors are blocked; equal values release them.
        requestDisallowInterceptTouchEvent(computeVerticalScrollRange() > computeVerticalScrollExtent())
        return super.onInterceptTouchEvent(event)
    }
}
