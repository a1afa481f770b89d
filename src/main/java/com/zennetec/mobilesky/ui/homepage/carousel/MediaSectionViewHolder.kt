/*
 * Binds a homepage carousel media section. It sets the headline, description and button text, the
 * button text colour and click actions, then the media area. The media area shows a placeholder, a
 * progress bar, an image or a video player. When not in placeholder mode, media is validated
 * asynchronously. bindToken counts binds, so a result that arrives after the holder has been bound
 * again is dropped. Each show method leaves only one of image, video view and progress bar
 * visible.
 */
package com.zennetec.mobilesky.ui.homepage.carousel

import android.graphics.Color
import android.widget.TextView
import com.zennetec.mobilesky.databinding.MediaSectionBinding
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.sdk.utils.isGone
import com.zennetec.sdk.utils.makeGone
import com.zennetec.sdk.utils.makeVisible

class MediaSectionViewHolder(
    binding: MediaSectionBinding,
    private val listener: HomepageActionListener?,
    private val themeColors: ThemeColors
) : BaseCarouselItemViewHolder<MediaSectionBinding>(binding) {
    /**
     * Incremented on every bind. Each validation callback captures the value from its own bind.
     */
    private var bindToken = 0

    fun bind(
        mediaSectionModel: AlpMediaSectionModel,
        flag: Boolean,
        placeholderOnly: Boolean
    ) {
        // For example, the first bind sets token 1. If the holder is rebound before validation
        // returns, bindToken becomes 2, and the late callback sees 1 != 2 and does nothing.
        val token = ++bindToken
        binding.setMedia(mediaSectionModel)
        binding.setFlag(flag)
        bindText(binding.title, mediaSectionModel.headLine)
        bindText(binding.description, mediaSectionModel.description)
        bindText(binding.mediaButton, mediaSectionModel.button?.title)

        // The title container is hidden only when title, description and button are all gone. Any
        // visible one keeps it shown.
        if (binding.title.isGone()) {
            if (binding.description.isGone()) {
                if (binding.mediaButton.isGone()) {
                    binding.titleLL.makeGone()
                } else {
                    binding.titleLL.makeVisible()
                }
            } else {
                binding.titleLL.makeVisible()
            }
        } else {
            binding.titleLL.makeVisible()
        }

        mediaSectionModel.button?.let { bindButtonColor(it) }

        // The title area and the image both fire the same action.
        mediaSectionModel.button?.actionModel?.let {
            bindActions(it)
        }

        // Placeholder mode skips validation. The icon then depends only on the media type.
        if (placeholderOnly) {
            showMediaPlaceholder(mediaSectionModel.media)
        } else {
            val media = mediaSectionModel.media
            if (media != null) {
                // The progress bar stays up until the validation callback switches the view.
                showLoading()

                media.validateAsync { isValid ->
                    if (token != bindToken) return@validateAsync
                    if (isValid) {
                        // Any type other than IMAGE is treated as video.
                        if (media.type == MediaModel.Type.IMAGE) {
                            media.url?.let { showImageView(it) }
                        } else {
                            media.url?.let { showVideoPlayer(it, mediaSectionModel.id) }
                        }
                    } else {
                        showMediaPlaceholder(media)
                    }
                }
            } else {
                showMediaPlaceholder(mediaSectionModel.media)
            }
        }
    }

    private fun bindActions(actionModel: ActionModel) {
        binding.titleLL.setOnClickListener {
            listener?.onAction(actionModel)
        }
        binding.contentImage.setOnClickListener {
            listener?.onAction(actionModel)
        }
    }

    private fun bindButtonColor(button: ActionButtonModel) {
        val defaultColor = themeColors.primaryColor()
        var titleColor = defaultColor
        val buttonColor = button.styleName
        var blockStyle = button.style
        if (buttonColor != null) {
            // This when covers every StyleName, so no fallback branch is needed.
            titleColor = when (buttonColor) {
                StyleName.PRIMARY, StyleName.BRAND, StyleName.DESTRUCTIVE -> Color.WHITE
                StyleName.SECONDARY -> themeColors.secondaryColor()
            }
        } else if (blockStyle != null) {
            // Parses the block style's text colour, passing the primary colour as the fallback.
            titleColor = ViewUtils.parseColor(blockStyle.textColor, defaultColor)
        }

        // Without a style name, a color of -1 falls back to the primary color
        if (buttonColor == null && titleColor == -1) {
            // -1 is the Int value of opaque white (0xFFFFFFFF), so a block style whose text colour
            // parses to white also ends up with the primary colour.
            titleColor = defaultColor
        }

        binding.mediaButton.setTextColor(titleColor)
    }

    private fun bindText(textView: TextView, text: String?) {
        textView.text = text
        // Null, empty and whitespace-only text hides the view. bind relies on these visibilities
        // to decide on the title container.
        if (text.isNullOrBlank()) {
            textView.makeGone()
        } else {
            textView.makeVisible()
        }
    }

    private fun showImageView(url: UrlModel) {
        binding.contentImage.run {
            makeVisible()
            binding.superVideoView.makeGone()
            binding.progressBar.makeGone()

            setUrl(url)
        }
    }

    private fun showVideoPlayer(url: UrlModel, sectionId: String) {
        binding.contentImage.makeGone()
        binding.superVideoView.makeVisible()
        binding.progressBar.makeGone()

        // The section id is passed along with the video's full URL.
        binding.superVideoView.loadVideo(url.fullUrl, sectionId)
    }

    private fun showMediaPlaceholder(media: MediaModel?) {
        binding.contentImage.run {
            makeVisible()
            binding.superVideoView.makeGone()
            binding.progressBar.makeGone()

            // Null media and video media both get the no-video icon. Only IMAGE gets the no-image
            // icon.
            val drawableId = if (media?.type == MediaModel.Type.IMAGE)
                R.drawable.ic_no_image
            else
                R.drawable.ic_no_video

            setImageResource(drawableId)
        }
    }

    private fun showLoading() {
        binding.contentImage.makeGone()
        binding.superVideoView.makeGone()
        binding.progressBar.makeVisible()
    }
}
