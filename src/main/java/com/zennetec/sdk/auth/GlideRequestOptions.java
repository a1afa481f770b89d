/*
 * Subclass of Glide's RequestOptions whose chaining methods return GlideRequestOptions, so option
 * chains keep this type. Each override delegates to the superclass and casts the result back,
 * which holds while the superclass returns this instance or a clone of it.
 * GlideRequests.setRequestOptions converts any plain RequestOptions into this class before storing
 * it.
 */
package com.zennetec.sdk.auth;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @Override
  public GlideRequestOptions centerCrop() {
    // GlideRequestBuilder does not override centerCrop, so calling it on a builder returns the
    // base type rather than the subclass.
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  public GlideRequestOptions clone() {
    // The copy is cast back to this class, so a cloned option set can be changed apart from the
    // one it came from.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  public GlideRequestOptions lock() {
    // The superclass result is discarded and this same instance is returned, so lock hands back
    // the object it was called on rather than any copy.
    super.lock();
    return (GlideRequestOptions) this;
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean value) {
    return (GlideRequestOptions) super.skipMemoryCache(value);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @SafeVarargs
  @Override
  public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean value) {
    return (GlideRequestOptions) super.useAnimationPool(value);
  }
}
