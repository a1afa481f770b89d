/*
 * Provides accessibility helpers for Android views. They override the click action that
 * accessibility services see on a view, hide descendants from those services, check whether a
 * spoken-feedback service is running, send spoken announcements, and build text for SGV layouts.
 * Each helper is a standalone companion function with no shared state. The two private View
 * extensions at the end install the delegates used by setClickDelegate and setNonClickDelegate.
 */
package com.zennetec.mobilesky.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell
import com.zennetec.sdk.layout.LinearLayoutContainer
import com.zennetec.sdk.layout.SGVTextCellView

class AccessibilityHelper {
    companion object {

        /**
         * Installs a delegate that adds ACTION_CLICK to the view's node info, so accessibility
         * services report the view as actionable.
         */
        fun setClickDelegate(view: View) {
            view.ClickDelegate()
        }

        /**
         * Returns true when no spoken-feedback service, such as a screen reader, is enabled.
         * isNullOrEmpty also treats a null service list as disabled.
         */
        fun isAccessibilityDisabled(context: Context): Boolean {
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ).isNullOrEmpty()
        }

        @JvmStatic
        fun hideChildrenFromAccessibility(view: View) {
            // The view passed in keeps its own setting. Every descendant at every depth is marked
            // IMPORTANT_FOR_ACCESSIBILITY_NO, and the method recurses into each child ViewGroup.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    view.getChildAt(i).let {
                        ViewCompat.setImportantForAccessibility(it, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
                        if (it is ViewGroup) {
                            hideChildrenFromAccessibility(it)
                        }
                    }
                }
            }
        }

        fun setNonClickDelegate(view: View) {
            view.NonClickDelegate()
        }

        /**
         * For example, a model whose type is null and whose redirect URL is empty yields
         * "null-cell-empty". A null model leaves the view untouched.
         */
        fun setMediaContentDescription(view: View, model: MediaModel?) {
            model?.let {
                val redirect =
                    if (model.url?.redirectURL.isNullOrEmpty()) "empty" else model.url?.redirectURL
                view.contentDescription = "${model.type?.name}-cell-$redirect"
                // The description is set, but the view itself is excluded from the accessibility
                // tree.
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }

        /**
         * A null context, a disabled accessibility manager or empty text sends nothing.
         */
        fun sendAccessibilityAnnouncement(context: Context?, text: String) {
            context?.let {
                val manager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (manager.isEnabled) {
                    val e = AccessibilityEvent.obtain()
                    e.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    // `this` here is the companion object, so the class name of the companion is
                    // sent.
                    e.className = this.javaClass.name
                    e.packageName = context.packageName
                    if (text.isNotEmpty()) {
                        e.text.add(text)
                        manager.sendAccessibilityEvent(e)
                    }
                }
            }
        }

        /**
         * Concatenates the text of the cells in the given layout, descending into nested layouts.
         * Each text cell is followed by a space.
         */
        fun extractText(linearLayoutSGView: LinearLayoutContainer): String {
            val sb = StringBuilder("")
            // For a layout holding text cell "A", a nested layout with text cell "B", and another
            // item titled "C", the result is "A B C". Only text cells get a trailing space.
            for (item in linearLayoutSGView.children2) {
                when (item) {
                    is LinearLayoutContainer -> sb.append(extractText(item))
                    is SGVTextCellView -> {
                        // A text cell with a cell model takes its text from TextValueCell.getText.
                        // Without a model, it falls back to the text of its TextView, if the view
                        // is one.
                        if (item.cell != null) {
                            val cell = item.cell as TextValueCell
                            val context = item.view.getContext()
                            sb.append(cell.getText(context) ?: "")
                        } else if (item.view is TextView) {
                            sb.append((item.view as AppCompatTextView).text)
                        }
                        sb.append(" ")
                    }
                    else -> sb.append(item?.cell?.title ?: "")
                }
            }
            return sb.toString()
        }

        private fun View.ClickDelegate() {
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // super runs first so the default node info is kept, and then the click
                        // action is added.
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    }
                }
            )
        }

        private fun View.NonClickDelegate() {
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The net effect is that ACTION_CLICK is absent and the node reports
                        // itself as not clickable, even if the view has a click listener.
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                        info.setClickable(false)
                    }
                }
            )
        }
    }
}
