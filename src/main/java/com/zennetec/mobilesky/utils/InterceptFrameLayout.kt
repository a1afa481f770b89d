/*
 * Reports touch activity to an optional listener before normal dispatch: true while a gesture
 * continues, false on ACTION_UP.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // A click listener makes the layout clickable, so it consumes touches its children leave
        // unhandled.
        setOnClickListener(NoOpClickListener.INSTANCE)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onTouchListener?.invoke(ev.action != MotionEvent.ACTION_UP)
        return super.dispatchTouchEvent(ev)
    }

    var onTouchListener: ((Boolean) -> Unit)? = null
}
