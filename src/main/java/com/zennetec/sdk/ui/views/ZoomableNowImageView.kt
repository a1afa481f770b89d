/*
 * A zoomable PhotoView that passes its image loading, placeholder, error and styling calls to a
 * GlideImageDelegate, along with the Glide request callbacks. Only the two-argument constructor
 * creates a delegate and links its view back to this instance. The four-argument constructor,
 * which is public here, stores the given delegate without linking it. setScaleType is the one
 * override that does not forward to the delegate.
 */
package com.zennetec.sdk.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.GlideImageDelegate.CropType
import com.zennetec.sdk.ui.views.GlideImageDelegate.LoadListener

class ZoomableNowImageView: PhotoView, ImageRequestView {
    val delegate: GlideImageDelegate

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        delegate: GlideImageDelegate
    ) : super(context, attrs, defStyleAttr) {
        this.delegate = delegate
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, GlideImageDelegate()) {
        this.delegate.view = this
    }

    override fun setErrorDrawable(i: Int) {
        // The safe call means a null context passes null on as the error image.
        this.delegate.setErrorImage(context?.getDrawable(i))
    }

    fun setPlaceholder(i: Int) {
        // Nothing is forwarded when the context or the resolved drawable is null.
        context?.getDrawable(i)?.let{
            this.delegate.setPlaceholder(it)
        }
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        super.setScaleType(scaleType)
    }

    fun loadBitmap(url: UrlModel?): Bitmap? {
        // The result comes straight from the delegate and is nullable, so callers must handle a
        // missing bitmap.
        return this.delegate.loadBitmap(url)
    }

    override fun setUrls(vararg file: String) {
        this.delegate.setUrls(*file)
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The delegate's boolean is returned as is, so it decides whether Glide treats the ready
        // resource as handled.
        return this.delegate.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // As with success, the delegate's return value decides whether Glide treats the failure as
        // handled.
        return this.delegate.onLoadFailed(e, model, target, isFirstResource)
    }

    override fun setUrl(url: UrlModel?) {
        this.delegate.setUrl(url)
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
