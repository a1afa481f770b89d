/*
 * Abstract data binding for the horizontal score row layout: it keeps final references to three
 * TextViews and the ScoreReportModel they display. A subclass supplies the views through the
 * protected constructor and implements setScore. getScore returns mScore, which stays null until
 * something assigns it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_single_score_horizontal_report: the score, its title and the error text.
 */
public abstract class SingleScoreHorizontalRowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView scoreTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;

  @Bindable
  protected com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel mScore;

  protected SingleScoreHorizontalRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView scoreTextView,
      com.zennetec.sdk.mam.ui.views.TextView titleTextView,
      com.zennetec.sdk.mam.ui.views.TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreTextView = scoreTextView;
    this.titleTextView = titleTextView;
    this.errorTextView = errorTextView;
  }

  public abstract void setScore(@Nullable com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel score);

  @Nullable
  public com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel getScore() {
    return mScore;
  }

}
