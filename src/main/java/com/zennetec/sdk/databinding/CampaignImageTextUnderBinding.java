/*
 * Exposes the image, title and subtitle views of the sgv_campaign_image_text_under layout and
 * declares no bindable values. Callers fill these views directly after calling inflate.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CampaignImageTextUnderBinding extends ViewDataBinding {
  public final NowImageView image;
  public final TextView title;
  public final TextView subtitle;

  protected CampaignImageTextUnderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SixteenByNineFrameLayout frameImage, NowImageView image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static CampaignImageTextUnderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignImageTextUnderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through data binding and casts the result to this type; attachToRoot has
    // its LayoutInflater meaning.
    return (CampaignImageTextUnderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.sgv_campaign_image_text_under, root, attachToRoot, component);
  }
}
