package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

/**
 * Holds the seven text views of a latest-score row; the bound score is applied by a subclass
 * through setScore.
 */
public abstract class LatestScoreBinding2 extends ViewDataBinding {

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

    /**
     * May be null; the subclass decides what the views show then.
     */
    @Bindable
    protected LatestScoreModel score;

    /**
     * Arguments follow the layout's view order, and subclasses must pass them in the same order.
     */
    protected LatestScoreBinding2(final Object bindingComponent, final View root, final int localFieldCount,
        final TextView scoreLabel,
        final TextView scoreValue,
        final TextView minValue,
        final TextView maxValue,
        final TextView averageValue,
        final TextView trendValue,
        final TextView updatedValue) {
        super(bindingComponent, root, localFieldCount);
        this.scoreLabel = scoreLabel;
        this.scoreValue = scoreValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.averageValue = averageValue;
        this.trendValue = trendValue;
        this.updatedValue = updatedValue;
    }

    /**
     * Accepts null.
     */
    public abstract void setScore(@Nullable LatestScoreModel score);
}
