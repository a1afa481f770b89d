package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

/**
 * Holds the seven text views of the latest-score layout and the score model they display. A
 * subclass implements setScore.
 */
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

    protected LatestScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView scoreView, TextView labelView, TextView trendView, TextView minView,
            TextView maxView, TextView averageView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreView = scoreView;
        this.labelView = labelView;
        this.trendView = trendView;
        this.minView = minView;
        this.maxView = maxView;
        this.averageView = averageView;
        this.dateView = dateView;
    }

    /**
     * The score may be null.
     */
    public abstract void setScore(@Nullable LatestScoreModel score);
}
