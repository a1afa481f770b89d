/*
 * Contract for an image view that loads from URL strings or a UrlModel and receives Glide Drawable
 * request results.
 */
package com.zennetec.sdk.ui.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.zennetec.sdk.rest.models.general.UrlModel;

public interface ImageRequestView extends RequestListener<Drawable> {

  void setUrls(String... urlStrings);

  void setUrl(UrlModel model);

  void setErrorDrawable(int id);

  void setScaleType(ImageView.ScaleType scaleType);

}
