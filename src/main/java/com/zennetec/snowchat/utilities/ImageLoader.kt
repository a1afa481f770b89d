package com.zennetec.snowchat.utilities

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.zennetec.snowchat.helpers.UrlUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.roundToInt

/** Efficiently loads and caches images from urls to imageViews.
 * Uses Picasso internally to achieve this functionality.
 *
 * @param picasso Internal resource that enables loading and caching of images.
 * @param urlUtils Utility class to help handle urls.
 */
class ImageLoader(private val picasso: Picasso, private val urlUtils: UrlUtils) {
    /**
     * Computed once from system metrics and caps images at three quarters of the screen height,
     * e.g. 2400px tall gives 1800px.
     */
    private val maxResizeHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.75).roundToInt()

    /**
     * Loads images from url into imageView enabling caching, resizing and transformation
     * applied to the source image.
     * @param imageView Target view to apply the image.
     * @param imageUrl Url for the image to apply to imageView.
     * @param placeholderRes Default placeholder drawable resource ID shown if no image is applied.
     * @param transformation Applies transformation to the image.
     * @param errorDrawable Resource of the drawable to display in the case of a loading error.
     */
    fun loadImage(
            imageView: ImageView,
            imageUrl: String,
            @DrawableRes placeholderRes: Int? = null,
            transformation: Transformation? = null,
            errorDrawable: Drawable? = null,
    ) {
        // The url passes through urlUtils before Picasso sees it, so relative urls resolve against
        // the configured host.
        load(
                view = imageView,
                url = (urlUtils.absolutePathifyUrlString(imageUrl)),
                placeholderRes = placeholderRes,
                transformation = transformation,
                errorDrawable = errorDrawable,
        )
    }

    private fun load(
            view: ImageView,
            url: String,
            @DrawableRes
            placeholderRes: Int? = null,
            transformation: Transformation? = null,
            errorDrawable: Drawable? = null,
    ) {
        picasso.load(url)
                .apply {
                    // Each option is applied only when supplied. Otherwise Picasso's defaults stay
                    // in effect.
                    placeholderRes?.let { placeholder(it) }
                    errorDrawable?.let { error(it) }
                    transformation?.let { transform(it) }
                    // A width of 0 tells Picasso to derive the width from the height, keeping the
                    // aspect ratio.
                    resize(0, maxResizeHeight)
                    onlyScaleDown()
                }
                .into(view)
    }
}
