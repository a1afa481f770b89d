/*
 * An AppCompat image view that holds no loading logic of its own: every call except setScaleType
 * is forwarded to a GlideImageDelegate, including the Glide success and failure callbacks. The two
 * public constructors build a fresh delegate and point its view back at this instance. The
 * internal constructor takes a supplied delegate and does not make that link, so the caller
 * decides how the delegate is wired.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.GlideImageDelegate.CropType
import com.zennetec.sdk.ui.views.GlideImageDelegate.LoadListener

internal class NowImageView : AppCompatImageView, ImageRequestView {

    /**
     * Assigned once in the internal constructor, which both public constructors chain to.
     */
    val delegate: GlideImageDelegate

    constructor(context: Context) : this(context, null, 0, GlideImageDelegate()) {
        // Links the delegate back to this view; this runs after the chained constructor has
        // already stored the delegate.
        this.delegate.view = this
    }

    override fun setErrorDrawable(i: Int) {
        // Unlike setPlaceholder(Int), this passes the result on even when ContextCompat returns
        // null.
        this.delegate.setErrorImage(ContextCompat.getDrawable(context, i))
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, GlideImageDelegate()) {
        this.delegate.view = this
    }

    internal constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        delegate: GlideImageDelegate
    ) : super(context, attrs, defStyleAttr) {
        // The delegate's view is not set here, so a delegate passed in keeps whatever view it
        // already had.
        this.delegate = delegate
    }

    fun setPlaceholder(i: Int) {
        // Forwards only when the resource resolves to a drawable; a null result makes no delegate
        // call.
        ContextCompat.getDrawable(context, i)?.let {
            this@NowImageView.delegate.setPlaceholder(it)
        }
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // Only calls the superclass; the delegate is not told of the new scale type.
        super.setScaleType(scaleType)
    }

    fun setLoadingDrawable(drawable: Drawable) {
        delegate.loadDrawable(drawable)
    }

    fun loadUrl(url: UrlModel?) {

        this.delegate.loadUrl(url)
    }

    override fun setUrls(vararg file: String) {
        this.delegate.setUrls(*file)
    }

    fun loadUri(uri: Uri?) {
        this.delegate.loadUri(uri)
    }

    fun loadPath(path : String?) {
        this.delegate.loadPath(path)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The delegate's boolean is returned unchanged, so the delegate decides whether Glide
        // treats the failure as handled.
        return delegate.onLoadFailed(e, model, target, isFirstResource)
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // As with failures, the delegate's return value decides whether Glide treats the ready
        // resource as handled.
        return delegate.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }

    override fun setUrl(url: UrlModel?) {
        delegate.setUrl(url)
    }

    fun setSize(widthDp: Int, heightDp: Int) {
        delegate.setSize(widthDp, heightDp)
    }

    fun setCornerRadius(cornerRadius: Int) {
        delegate.setCornerRadius(cornerRadius)
    }

    fun setLoadListener(loadListener: LoadListener) {
        delegate.setLoadListener(loadListener)
    }

    fun setPlaceholder(drawable: Drawable) {
        delegate.setPlaceholder(drawable)
    }

    fun setTransformation(transformation: CropType) {
        delegate.setTransformation(transformation)
    }
}
