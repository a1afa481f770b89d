/*
 * Exposes the subtitle, video view and title of the sgv_campaign_video_text_under layout, with no
 * bindable values. Callers obtain it from inflate and drive the video and text views directly.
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
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public abstract class CampaignVideoTextUnderBinding extends ViewDataBinding {
  public final TextView subtitle;
  public final SuperVideoView videoView;
  public final TextView title;

  protected CampaignVideoTextUnderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subtitle, SuperVideoView videoView, TextView title,
      SixteenByNineFrameLayout videoFL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.videoView = videoView;
    this.title = title;
  }

  public static CampaignVideoTextUnderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignVideoTextUnderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through data binding and casts the result to this type; attachToRoot has
    // its LayoutInflater meaning.
    return (CampaignVideoTextUnderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.sgv_campaign_video_text_under, root, attachToRoot, component);
  }
}
