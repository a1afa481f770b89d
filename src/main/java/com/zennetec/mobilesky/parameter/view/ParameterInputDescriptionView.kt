/*
 * Shows a parameter's description either as HTML in a WebView or as plain text in a TextView, and
 * hides the whole view when there is nothing to show. setInputDescContent only stores the text,
 * and only setInputDescStyle redraws. The content must therefore be set before the style for it to
 * appear.
 */
package com.zennetec.mobilesky.parameter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.zennetec.mobilesky.databinding.LayoutParameterInputDescViewBinding

class ParameterInputDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutParameterInputDescViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var description: String? = null
    private var style: String? = null

    private fun updateDescription() {
        // A null, empty or whitespace-only description hides the entire layout, both child views
        // included.
        if (description.isNullOrBlank()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val desc = description
        // Only the exact value "html" selects the WebView; null or any other style uses the text
        // view. Exactly one of the two is left visible.
        if (style == "html") {
            binding.descriptionTextView.visibility = GONE
            with(binding.descriptionWebView) {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                isVerticalScrollBarEnabled = false
                loadDataWithBaseURL(null, description,
                    "text/html", "utf-8", null)
                visibility = VISIBLE
            }
        } else {
            binding.descriptionWebView.visibility = GONE
            binding.descriptionTextView.text = desc
            binding.descriptionTextView.visibility = VISIBLE
        }
    }

    /**
     * Does not refresh the display; a later setInputDescStyle call does.
     */
    fun setInputDescContent(content: String?) {
        description = content
    }

    fun setInputDescStyle(inputDescStyle: String?) {
        this.style = inputDescStyle
        updateDescription()
    }
}
