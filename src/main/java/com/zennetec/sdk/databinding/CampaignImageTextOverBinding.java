/*
 * Exposes the overlay, image, title and subtitle views of the sgv_campaign_image_text_over layout,
 * together with two bindable inputs: a display theme and a featured flag. Callers get an instance
 * from inflate and pass values through the abstract setters. CampaignImageTextOverBindingImpl
 * implements those setters: each records its value and schedules a rebind that recolours the views
 * and shows or hides them. The getters only return the last stored value.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CampaignImageTextOverBinding extends ViewDataBinding {
  /**
   * Last theme passed to setDisplayTheme, read by getDisplayTheme and by the binding pass; it
   * stays null until a setter runs.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel.DisplayTheme mDisplayTheme;
  /**
   * Last value passed to setFeatured; the binding pass reads null as false.
   */
  @Bindable
  protected Boolean mFeatured;
  public final View overlayView;
  public final NowImageView image;
  public final TextView title;
  public final TextView subtitle;

  protected CampaignImageTextOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameTitles, View overlayView, SixteenByNineFrameLayout imageFL,
      NowImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setDisplayTheme(CampaignImageSGVModel.DisplayTheme displayTheme);

  public CampaignImageSGVModel.DisplayTheme getDisplayTheme() {
    return mDisplayTheme;
  }

  public abstract void setFeatured(Boolean featured);

  public Boolean getFeatured() {
    return mFeatured;
  }

  public static CampaignImageTextOverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignImageTextOverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CampaignImageTextOverBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.sgv_campaign_image_text_over, root, attachToRoot, component);
  }
}
