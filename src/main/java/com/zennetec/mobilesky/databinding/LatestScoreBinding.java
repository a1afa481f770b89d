/*
 * Abstract base binding for a latest-score layout. It holds fourteen TextView references and a
 * bindable score model for subclasses to render. The constructor only stores the views it is
 * handed. setScore is left to subclasses, while getScore returns whatever was last stored in
 * score, which is null until a subclass sets it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

public abstract class LatestScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView trendView;

    @NonNull
    public final TextView minView;

    @NonNull
    public final TextView maxView;

    @NonNull
    public final TextView averageView;

    @NonNull
    public final TextView dateView;

    @Bindable
    protected LatestScoreModel score;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView arrowTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView dateTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromDateTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView percentTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView scoreTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

    protected LatestScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView scoreView, TextView labelView, TextView trendView, TextView minView,
            TextView maxView, TextView averageView, TextView dateView,
      com.zennetec.sdk.mam.ui.views.TextView arrowTextView,
      com.zennetec.sdk.mam.ui.views.TextView dateTextView,
      com.zennetec.sdk.mam.ui.views.TextView errorTextView,
      com.zennetec.sdk.mam.ui.views.TextView fromDateTextView,
      com.zennetec.sdk.mam.ui.views.TextView percentTextView,
      com.zennetec.sdk.mam.ui.views.TextView scoreTextView,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.arrowTextView = arrowTextView;
    this.dateTextView = dateTextView;
    this.errorTextView = errorTextView;
    this.fromDateTextView = fromDateTextView;
    this.percentTextView = percentTextView;
    this.scoreTextView = scoreTextView;
    this.titleTextView = titleTextView;
        this.scoreView = scoreView;
        this.labelView = labelView;
        this.trendView = trendView;
        this.minView = minView;
        this.maxView = maxView;
        this.averageView = averageView;
        this.dateView = dateView;
    }

    /**
     * The concrete binding stores the model and schedules a rebind. A null model is allowed by the
     * annotation.
     */
    public abstract void setScore(@Nullable LatestScoreModel score);

  @Nullable
  public LatestScoreModel getScore() {
    // Returns the stored model without triggering a rebind. It is null before the first setScore.
    return score;
  }
}
