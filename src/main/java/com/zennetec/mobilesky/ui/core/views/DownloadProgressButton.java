/*
 * A frame layout that inflates the download_progress binding and drives it through a view model of
 * observable fields, so each setter only writes an observable and the layout reacts. The view
 * model's loading state switches between an idle icon and a spinner with a progress bar. The same
 * loading flag decides what a click means. While loading, a click calls onCancelClick, otherwise
 * onStartClick, so setIsLoading must be called to keep the visuals and the click routing in step.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zennetec.mobilesky.databinding.DownloadProgressBinding;
import com.zennetec.requestor.R;

public class DownloadProgressButton extends FrameLayout {
    /**
     * Observable holder the layout binds to; its fields are public so data-binding expressions can
     * read them.
     */
    public static class DownloadProgressViewModel {
        public ObservableInt progress = new ObservableInt();

        public ObservableInt spinnerVisibility = new ObservableInt();
        public ObservableInt idleIconVisibility = new ObservableInt();
        public ObservableInt progressBarVisibility = new ObservableInt();

        // drawables
        public ObservableField<Drawable> idleDrawable = new ObservableField<>();
        public ObservableField<Drawable> loadingDrawable = new ObservableField<>();

        public ObservableBoolean indeterminate = new ObservableBoolean();

        /**
         * Loading shows both the spinner and the progress bar and hides the idle icon; idle does
         * the reverse, so exactly one of the two groups is visible.
         */
        void applyLoadingState(boolean isLoading) {
            idleIconVisibility.set(isLoading
                                   ? GONE
                                   : VISIBLE);
            spinnerVisibility.set(isLoading
                                  ? VISIBLE
                                  : GONE);
            progressBarVisibility.set(isLoading
                                      ? VISIBLE
                                      : GONE);
        }
    }

    private DownloadProgressViewModel viewModel;

    /**
     * Mirrors the last setIsLoading value; it starts false, matching the idle state applied in
     * initView.
     */
    private boolean loading;

    private ClickListener clickListener;

    public DownloadProgressButton(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        DownloadProgressBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.download_progress, this, true);
        viewModel = new DownloadProgressViewModel();
        // The idle state is applied before binding, so the first layout pass already shows the
        // idle icon.
        viewModel.applyLoadingState(false);
        binding.setProgressState(viewModel);

        // The loading flag is read at click time. With no listener set, clicks are ignored.
        setOnClickListener(v -> {
            if (clickListener != null) {
                if (loading) {
                    clickListener.onCancelClick();
                } else {
                    clickListener.onStartClick();
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIdleDrawable(Drawable drawable) {
        viewModel.idleDrawable.set(drawable);
    }

    public void setIndeterminate(boolean indeterminate) {
        viewModel.indeterminate.set(indeterminate);
    }

    /**
     * Updates both the flag and the view model together; setting only one would let the click
     * action and the visible state disagree.
     */
    public void setIsLoading(boolean loading) {
        this.loading = loading;
        viewModel.applyLoadingState(loading);
    }

    public void setLoadingDrawable(Drawable drawable) {
        viewModel.loadingDrawable.set(drawable);
    }

    /**
     * The value is passed through unchecked; any range handling is left to the bound layout.
     */
    public void setProgress(int progress) {
        viewModel.progress.set(progress);
    }

    public interface ClickListener {
        void onStartClick();
        void onCancelClick();
    }
}
