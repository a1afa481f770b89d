/*
 * Declares the text views of a horizontal latest-score layout and a bindable LatestScoreModel,
 * which a subclass receives through setScore. The constructor takes fourteen text views and stores
 * each one in its own final field. No binding logic lives here; the subclass decides which model
 * values reach which views.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

public abstract class LatestScoreHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final TextView scoreValue;

    @NonNull
    public final TextView minValue;

    @NonNull
    public final TextView maxValue;

    @NonNull
    public final TextView averageValue;

    @NonNull
    public final TextView trendValue;

    @NonNull
    public final TextView updatedValue;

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

    /**
     * The arguments are positional: the first seven views fill the score fields and the last seven
     * fill the fields ending in TextView. Since all fourteen share one type, swapping two of them
     * still compiles and puts the wrong view behind a field.
     */
    protected LatestScoreHorizontalBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final TextView scoreLabel,
        final TextView scoreValue,
        final TextView minValue,
        final TextView maxValue,
        final TextView averageValue,
        final TextView trendValue,
        final TextView updatedValue,
      com.zennetec.sdk.mam.ui.views.TextView arrowTextView,
      com.zennetec.sdk.mam.ui.views.TextView dateTextView,
      com.zennetec.sdk.mam.ui.views.TextView errorTextView,
      com.zennetec.sdk.mam.ui.views.TextView fromDateTextView,
      com.zennetec.sdk.mam.ui.views.TextView percentTextView,
      com.zennetec.sdk.mam.ui.views.TextView scoreTextView,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView) {
        // localFieldCount passes unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    this.arrowTextView = arrowTextView;
    this.dateTextView = dateTextView;
    this.errorTextView = errorTextView;
    this.fromDateTextView = fromDateTextView;
    this.percentTextView = percentTextView;
    this.scoreTextView = scoreTextView;
    this.titleTextView = titleTextView;
        this.scoreLabel = scoreLabel;
        this.scoreValue = scoreValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.averageValue = averageValue;
        this.trendValue = trendValue;
        this.updatedValue = updatedValue;
    }

    /**
     * Accepts null to clear the score.
     */
    public abstract void setScore(@Nullable LatestScoreModel score);

  @Nullable
  public LatestScoreModel getScore() {
    return score;
  }
}
