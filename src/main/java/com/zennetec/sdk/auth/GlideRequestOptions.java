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

/**
 * Every override only narrows the return type, so chained calls keep GlideRequestOptions rather
 * than falling back to the base type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> options) {
    // The cast holds only while the superclass returns this instance or a copy of the same class.
    return (GlideRequestOptions) super.apply(options);
  }

  @Override
  public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @Override
  public GlideRequestOptions clone() {
    // The clone keeps the runtime class, so the copy is still a GlideRequestOptions.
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
  public GlideRequestOptions k(Drawable drawable) {
    return (GlideRequestOptions) super.k(drawable);
  }

  @Override
  public GlideRequestOptions V() {
    // The superclass result is ignored and this instance is returned, so the chain always
    // continues on the same object.
    super.V();
    return (GlideRequestOptions) this;
  }

  @Override
  public GlideRequestOptions W() {
    return (GlideRequestOptions) super.W();
  }

  @Override
  public GlideRequestOptions X() {
    return (GlideRequestOptions) super.X();
  }

  @Override
  public GlideRequestOptions Y() {
    return (GlideRequestOptions) super.Y();
  }

  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions f0(Drawable drawable) {
    return (GlideRequestOptions) super.f0(drawable);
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
  public GlideRequestOptions o0(boolean value) {
    return (GlideRequestOptions) super.o0(value);
  }

  @Override
  public GlideRequestOptions p0(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.p0(transformation);
  }

  @SafeVarargs
  @Override
  public final GlideRequestOptions v0(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.v0(transformations);
  }

  @Override
  public GlideRequestOptions x0(boolean value) {
    return (GlideRequestOptions) super.x0(value);
  }
}
