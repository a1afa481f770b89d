/*
 * Abstract base binding for a media section layout with a thumbnail, a title, a description, time
 * and caption texts, a play button, a progress bar, video views and layout containers. The
 * constructor stores the view references it is handed. It also keeps two bindable inputs, a media
 * section model and a Boolean flag. Their setters are left to subclasses, and their getters return
 * the last stored values.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class MediaSectionBinding extends ViewDataBinding {
    @NonNull
    public final NowImageView thumbnail;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SuperVideoView videoView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    protected AlpMediaSectionModel media;
    @Bindable
    protected Boolean flag;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView description;

  @NonNull
  public final android.widget.Button mediaButton;

  @NonNull
  public final android.widget.LinearLayout titleLL;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView contentImage;

  @NonNull
  public final com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView;

    protected MediaSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SixteenByNineFrameLayout contentContainer, NowImageView thumbnail, TextView titleView,
            TextView descriptionView, TextView timeView, AppCompatImageView playButton,
            ProgressBar progressBar, SuperVideoView videoView, TextView captionView,
            LinearLayout contentLayout,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView description,
      android.widget.Button mediaButton,
      android.widget.LinearLayout titleLL,
      com.zennetec.sdk.ui.views.NowImageView contentImage,
      com.zennetec.sdk.ui.videoplayer.SuperVideoView superVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.mediaButton = mediaButton;
    this.titleLL = titleLL;
    this.contentImage = contentImage;
    this.superVideoView = superVideoView;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.videoView = videoView;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
    }

    /**
     * Both setters are implemented by the concrete binding, which is expected to store the value
     * and request a rebind. Null is accepted by the annotations.
     */
    public abstract void setMedia(@Nullable AlpMediaSectionModel media);
    public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public AlpMediaSectionModel getMedia() {
    // Returns the stored model without binding anything; it is null until setMedia runs.
    return media;
  }

  @Nullable
  public Boolean getFlag() {
    return flag;
  }
}
