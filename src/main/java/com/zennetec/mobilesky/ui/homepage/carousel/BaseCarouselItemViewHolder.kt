/*
 * Base holder for carousel item rows that looks up optional title, see-all and offline views and
 * can make taps on them show an offline warning. bindClickListeners turns these taps on or off,
 * and the warning text is built from the title's current text.
 */
package com.zennetec.mobilesky.ui.homepage.carousel

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zennetec.mobilesky.utils.AlertSnackbars
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.requestor.R

abstract class BaseCarouselItemViewHolder<B : ViewDataBinding>(binding: B) : BindingViewHolder<B>(binding) {
    /**
     * Each lookup returns null when the item layout has no such view, and every use goes through a
     * safe call.
     */
    private val seeAllTextView: TextView? = itemView.findViewById(R.id.see_all_text_view)
    private val offlineImageView: ImageView? = itemView.findViewById(R.id.offlineImageView)
    private val titleTextView: TextView? = itemView.findViewById(R.id.title_text_view)

    /**
     * When true, taps on the title, see-all or offline icon show an offline warning. When false,
     * any listeners set here earlier are cleared.
     */
    fun bindClickListeners(isClickable: Boolean) {
        if (isClickable) {
            seeAllTextView?.setOnClickListener {
                showNotAvailableOfflineMessage()
            }
            offlineImageView?.setOnClickListener {
                showNotAvailableOfflineMessage()
            }
            titleTextView?.setOnClickListener {
                showNotAvailableOfflineMessage()
            }
        } else {
            seeAllTextView?.setOnClickListener(null)
            offlineImageView?.setOnClickListener(null)
            titleTextView?.setOnClickListener(null)
        }
    }

    private fun showNotAvailableOfflineMessage() {
        titleTextView?.let {
            // Without a title view no warning appears, even for taps on the other two views.
            AlertSnackbars.warning("${it.text} is not available offline.").show(itemView)
        }
    }
}
