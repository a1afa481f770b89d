package com.zennetec.sdk.ui.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.auth.AuthManager
import com.zennetec.sdk.auth.AuthorizationInterceptor
import com.zennetec.sdk.auth.GlideHelper
import com.zennetec.sdk.auth.GlideRequestBuilder
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.FileVault
import com.zennetec.sdk.utils.transformations.FaceCenterCropTransformation
import javax.inject.Inject

/**
 * An implementation of [ImageRequestView] that uses [Glide] for downloading images. This is meant to
 * be used as a delegate class for views to provide them with download capabilities.
 */
public class GlideImageDelegate : ImageRequestView {

    /**
     * Listens for failure and completion callbacks on [Glide] image requests. These callbacks can be
     * customized by calling [setLoadListener].
     */
    public interface LoadListener {
        /** Called when the [Glide] download request fails. */
        public fun onFailure()

        /** Called when the [Glide] download request completed successfully. */
        public fun onComplete()
    }

    /**
     * Indicates the size of the image to be downloaded from the thumbnail API.
     */
    public enum class ImageSize(public val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
    }

    /**
     * Used to customize what type of image transformation should be displayed.
     *
     * @see [setTransformation]
     */
    public enum class CropType {
        CIRCLE_CROP,
        CENTER_CROP,
        FACE_CROP,
        CENTER_INSIDE,
        FIT_CENTER,
    }

    /** Used by [Glide] to provide the view for image requests. */
    private class ImageViewTarget(view: AppCompatImageView) :
        CustomViewTarget<AppCompatImageView, Drawable>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setImageDrawable(errorDrawable)
        }

        /**
         * Called when the request is cleared or the view is reused, so the placeholder replaces
         * the previous image.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
        }
    }

    /**
     * Must be assigned before any load method or showErrorImage is called.
     */
    lateinit var view: AppCompatImageView

    private var loadListener: LoadListener? = null

    /**
     * The width of the imageView. This is the desired width that the downloaded image should
     * conform to.
     */
    private var width = 0

    /**
     * The height of the imageView. This is the desired height that the downloaded image should
     * conform to.
     */
    private var height = 0

    @Inject internal lateinit var fileVault: FileVault

    @Inject lateinit var authenticationManager: AuthManager

    /**
     * The drawable representing a placeholder image. This is used while images are being downloaded
     * from the network.
     */
    private var placeholderDrawable: Drawable? = null

    /** The drawable representing an image to display when the image request encounters an error. */
    private var errorDrawable: Drawable? = null

    /** Used to customize the image transformation type. */
    private var transformation: CropType? = CropType.CENTER_CROP

    /**
     * The amount of corner radius applied to an image. Defaults to 0 which results in an image with
     * no rounded corners.
     */
    private var cornerRadius = 0

    public constructor() {
        // When no environment component exists, nothing is injected, and fileVault or
        // authenticationManager throw on first access.
        ServiceNowSdk.getInstance().getEnvironmentComponent()?.injectView(this@GlideImageDelegate)
    }

    /**
     * Sets the custom [placeholder] drawable to be used while an image is being downloaded from the
     * network.
     */
    public fun setPlaceholder(placeholder: Drawable) {
        placeholderDrawable = placeholder
    }

    /**
     * Sets the image [transformation] type.
     *
     * @see [CropType]
     */
    public fun setTransformation(transformation: CropType) {
        this.transformation = transformation
    }

    /**
     * Retrieves the image of [urlModel] from the network, using the thumbnail API for attachment
     * URLs, then loads it into the view.
     */
    public fun loadUrl(urlModel: UrlModel?) {
        // Null or empty models skip Glide and show the error drawable directly, without notifying
        // the load listener.
        if (urlModel == null || urlModel.isEmpty) {
            showErrorImage(view)
            return
        }
        // Passing false lets attachment URLs be turned into sized thumbnails.
        val glideUrl = createGlideUrl2(urlModel = urlModel,  useFullUrl = false)
        val request = GlideHelper.fromView(view)
            .load(glideUrl)
            .applyOptions(view)
            .applyTransition()
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /** Retrieves the full-size image of [urlModel] from the network, then loads it into the view. */
    override fun setUrl(urlModel: UrlModel?) {
        if (urlModel == null || urlModel.isEmpty) {
            showErrorImage(view)
            return
        }
        val request = GlideHelper.fromView(view)
            .load(createGlideUrl2(urlModel = urlModel, useFullUrl = true))
            .applyOptions(view)
            .applyTransition()
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /**
     * Synchronously downloads the full-size image of [urlModel] as a [Bitmap]. Shows the error image
     * and returns null when the model is empty.
     */
    public fun loadBitmap(urlModel: UrlModel?): Bitmap? {
        if (urlModel == null || urlModel.isEmpty) {
            showErrorImage(view)
            return null
        }

        // This request skips applyOptions and the listener, so the result is the full-size bitmap
        // as downloaded.
        val target = GlideHelper.fromView(view)
            .asBitmap()
            .load(createGlideUrl2(urlModel = urlModel, useFullUrl = true))
            .submit()

        // Blocks until the download finishes. Glide rejects this call on the main thread. No
        // placeholder, transformation or load listener is applied to this request.
        return target.get()
    }

    /** Loads a [Drawable] into the image placeholder. */
    public fun loadDrawable(drawable: Drawable?) {
        val request = GlideHelper.fromView(view)
            .loadDrawable(drawable)
            .applyOptions(view)
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /**
     * Retrieves the image at [path] from the network, relative to the environment's base URL, then
     * loads the image into the image placeholder.
     */
    public fun loadPath(path: String?) {
        // Null, empty or whitespace-only paths are treated as missing and show the error drawable.
        if (path.isNullOrBlank()) {
            showErrorImage(view)
            return
        }

        val request = GlideHelper.fromView(view)
            .load(createGlideUrlFromPath(path))
            .applyOptions(view)
            .applyTransition()
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /** Loads an [Uri] into the image placeholder. */
    public fun loadUri(uri: Uri?) {
        val request = GlideHelper.fromView(view)
            .loadUri(uri)
            .applyOptions(view)
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /**
     * Retrieves a resource from the local [fileVault] then loads the resource into the image
     * placeholder.
     */
    override fun setUrls(vararg file: String) {
        // A missing file shows the error drawable without starting a request or notifying the
        // listener.
        if (!fileVault.exists(*file)) {
            showErrorImage(view)
            return
        }

        val stream = fileVault.openReader(*file)
        val request = GlideHelper.fromView(view)
            .load(stream)
            .applyOptions(view)
            .listener(this)

        request.into(ImageViewTarget(view))
    }

    /** Sets the [drawable] as the error image that should be shown on image request failures. */
    public fun setErrorImage(drawable: Drawable?) {
        errorDrawable = drawable
    }

    /** Used to add [LoadListener] to [Glide] requests. */
    public fun setLoadListener(loadListener: LoadListener) {
        this.loadListener = loadListener
    }

    /** Specifies corner radius size of an image. */
    public fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
    }

    /**
     * Sets the desired image [width] and [height] that resulting images should conform to. This is
     * used only for images from the thumbnail API.
     */
    public fun setSize(width: Int, height: Int) {
        // These values only pick the thumbnail size name in buildThumbnailUri. They are not passed
        // to Glide as an override.
        this.width = width
        this.height = height
    }

    /**
     * Used to customize the [CropType] to use for image request transformation.
     */
    private fun createTransformation(type: CropType): BitmapTransformation {
        return when (type) {
            CropType.CIRCLE_CROP -> CircleCrop()
            CropType.CENTER_CROP -> CenterCrop()
            CropType.FACE_CROP -> FaceCenterCropTransformation()
            CropType.CENTER_INSIDE -> CenterInside()
            CropType.FIT_CENTER -> FitCenter()
        }
    }

    /**
     * Creates a GlideUrl for the given model, or null when its URL is blank.
     *
     * @param [urlModel] representing the attribute
     * @param [useFullUrl] if true the full URL is used as is, otherwise attachment URLs are turned
     * into thumbnail URLs sized for the view
     */
    private fun createGlideUrl2(urlModel: UrlModel, useFullUrl: Boolean): GlideUrl? {
        val url = if (useFullUrl) urlModel.fullUrl else resolveThumbnailUrl(urlModel.fullUrl)
        // A blank URL becomes a null model rather than a request for an empty address.
        if (url.isBlank()) return null

        // The bearer header is only attached when the model asks for token access. Other URLs are
        // requested without credentials.
        return if (urlModel.isAccessViaToken) {
            GlideUrl(url, buildLazyHeaders())
        } else {
            GlideUrl(url)
        }
    }

    /**
     * Creates a GlideUrl by appending the given relative url to the environment's base URL. Returns
     * null when no base URL is available.
     */
    private fun createGlideUrlFromPath(url: String): GlideUrl? {
        // Without an environment name there is no base URL, so the request gets a null model.
        val baseUrl = ServiceNowSdk.getInstance().getEnvironmentName() ?: return null

        val urlBuilder = StringBuilder(baseUrl).apply {
            if (!url.startsWith(prefix = "/")) append("/")
            append(url)
        }

        // Unlike createGlideUrl2, path loads always carry the authorization header.
        return GlideUrl(urlBuilder.toString(), buildLazyHeaders())
    }

    @Throws(UnsupportedOperationException::class)
    private fun Uri.buildThumbnailUri(path: String): String {
        val imageSize = when {
            // Both dimensions at 0 means setSize was never called, so the largest thumbnail is
            // requested. With only one of them at 0, the other decides, e.g. 0 x 80 gives small.
            width == 0 && height == 0 -> ImageSize.LARGE.value
            // The thresholds are checked in order, and both dimensions must fit. For example, 120
            // x 90 gives small, 300 x 200 gives medium, and 150 x 300 gives large because the
            // height exceeds 240.
            width <= 150 && height <= 100 -> ImageSize.SMALL.value
            width <= 320 && height <= 240 -> ImageSize.MEDIUM.value
            else -> ImageSize.LARGE.value
        }

        // Only the scheme and authority of the original URL are kept. The path becomes the sys_id
        // plus ".iix", and "t" is the only query parameter, so other parameters of the attachment
        // URL are dropped.
        return Uri.Builder()
            .authority(authority)
            .scheme(scheme)
            .path(path)
            .appendQueryParameter("t", imageSize)
            .build()
            .toString()
    }

    /**
     * Turns an attachment URL with a sys_id into a thumbnail URL with an `.iix` extension.
     * Otherwise, the original [fullUrl] is returned.
     */
    private fun resolveThumbnailUrl(fullUrl: String): String {
        try {
            val fullUri = Uri.parse(fullUrl)
            val path = fullUri.path.orEmpty()
            val params = fullUri.query.orEmpty()
            // Both checks must pass, so a URL that mentions sys_id only in its path, or points to
            // another table, is loaded unchanged.
            if (path.contains(other = "sys_attachment.do") && params.contains(other = "sys_id=")) {
                val sysId = fullUri.getQueryParameter("sys_id")
                // A present but blank sys_id cannot form a thumbnail path, so the original URL is
                // used.
                return if (sysId.isNullOrBlank()) {
                    fullUrl
                } else {
                    fullUri.buildThumbnailUri("${sysId}.iix")
                }
            }
        } catch (e: UnsupportedOperationException) {
            timber.log.Timber.e(e)
        }

        return fullUrl
    }

    /**
     * @return The access token provided by the [authenticationManager].
     */
    private fun getAuthToken(): String {
        return authenticationManager.getAccessToken()
    }

    /** Returns the request unchanged; no transition is applied. */
    private fun GlideRequestBuilder<Drawable>.applyTransition(): GlideRequestBuilder<Drawable> {
        return this
    }

    private fun showErrorImage(imageView: AppCompatImageView) {
        imageView.setImageDrawable(errorDrawable)
    }

    private fun GlideRequestBuilder<Drawable>.applyOptions(imageView: AppCompatImageView): GlideRequestBuilder<Drawable> {
        val transformations = ArrayList<BitmapTransformation>()
        // The crop runs first and the rounded corners are applied to the cropped result. A radius
        // of 0 or less adds no rounding.
        transformation?.let { transformations += createTransformation(it) }
        if (cornerRadius > 0) {
            transformations += RoundedCorners(cornerRadius)
        }
        return placeholder(this@GlideImageDelegate.placeholderDrawable)
            .error(this@GlideImageDelegate.errorDrawable)
            .overrideSizeIfWrapContent(view = imageView)
            .apply(
                RequestOptions()
                    .transform(*transformations.toTypedArray()),
            )
    }

    /**
     * Loads the image at its original size when the view wraps its content in either dimension.
     */
    private fun GlideRequestBuilder<Drawable>.overrideSizeIfWrapContent(
        view: AppCompatImageView
    ): GlideRequestBuilder<Drawable> {
        // If either dimension wraps its content, the image is decoded at its original size.
        // Otherwise Glide sizes it to the view's measured bounds.
        return if (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
            view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        } else {
            this
        }
    }

    private fun buildLazyHeaders(): LazyHeaders {
        // The token is read once, when the headers are built. A GlideUrl created before a token
        // refresh keeps sending the older token.
        return LazyHeaders.Builder()
            .addHeader(
                AuthorizationInterceptor.getAuthorizationHeaderName(),
                AuthorizationInterceptor.bearerHeaderValue(getAuthToken())
            )
            .build()
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        loadListener?.onComplete()
        // Returning false lets Glide go on to deliver the drawable to the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        loadListener?.onFailure()
        // Returning false lets Glide go on to show the error drawable through the target.
        return false
    }

    /**
     * Delegate classes like [NowImageDelegate] can not provide a default implementation to this
     * method since it has no context.
     */
    override fun setErrorDrawable(resId: Int) {
        throw UnsupportedOperationException(
            "Delegating class must implement this method since NowImageDelegate does not have a context"
        )
    }

    /**
     * Delegate classes like [NowImageDelegate] can not provide a default implementation to this
     * method since it is inherited from the framework's [View] class.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        throw UnsupportedOperationException(
            "Delegating class must implement this method since it should be inherited from the framework's " +
                    "View class"
        )
    }
}
