/*
 * View and Context helpers: visibility toggles, color lookup, a one-shot global layout listener,
 * dp-to-pixel conversion and a depth-first search of a view tree by tag. The @JvmName top-level
 * functions give Java callers static versions of the extensions.
 */
package com.zennetec.sdk.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun View.makeVisible() {
  this.visibility = VISIBLE
}

internal fun View.makeGone() {
  this.visibility = GONE
}

internal fun View.isGone() = (this.visibility == GONE)

internal fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

@JvmName("getColorCompatOf") fun getColorCompat(context: Context, @ColorRes color: Int) = ContextCompat.getColor(context, color)

internal inline fun ViewGroup.addOnGlobalLayoutListener(
  crossinline function: () -> Unit
) {
  // The listener removes itself, through the view's current tree observer, before calling
  // function. This makes function run once, on the first layout pass after registration.
  this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      this@addOnGlobalLayoutListener
        .getViewTreeObserver()
        .removeOnGlobalLayoutListener(this)
      function()
    }
  })
}

internal fun Int.dpToPx(): Float
  {
    // Uses the system display density, not a Context's: 8.dpToPx() at density 2.0 gives 16f.
    val r = Resources.getSystem()
    return this * r.displayMetrics.density
  }

@JvmName("dpToPxOf")
internal fun dpToPx(dp: Int): Float = dp.dpToPx()

/**
 * Searches depth-first through children in index order, and the first match wins. A child
 * ViewGroup is searched recursively, and that recursive call checks the child's own tag first.
 */
internal fun ViewGroup.findViewByTag(tag: String?): View? {
  // A null tag never matches, not even views whose tag is null.
  if (null == tag) {
    return null
  }
  if (tag == this.tag) {
    return this
  }

  val childCount = this.childCount
  for (i in 0 until childCount) {
    val v = this.getChildAt(i)
    if (v is ViewGroup) {
      val n = v.findViewByTag(tag)
      if (null != n) {
        return n
      }
    } else {
      if (tag == v.tag) {
        return v
      }
    }
  }
  return null
}
