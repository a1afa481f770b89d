/*
 * Shows a percentage as a number, a percent sign and a progress bar. The view starts fully hidden,
 * and 1.5 seconds after construction it applies whatever progress it holds by then. progress uses
 * -1 for nothing to show, 0 for the bar alone, and 1 to 100 for the number with the bar. The
 * initial value can come from the first attribute of the ProgressView styleable. setProgress
 * clamps into 0 to 100 and refreshes immediately, so it can never bring back the hidden -1 state.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.StyleableResources;
import com.zennetec.mobilesky.databinding.ProgressViewBinding;
import com.zennetec.requestor.R;

public class ProgressView extends ConstraintLayout {

    private ProgressViewBinding binding;

    /**
     * -1 is the hidden state and is kept when no attributes are given.
     */
    private int progress = -1;

    public ProgressView(final Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.progress_view, this, true);

        // The generated id only makes the content description unique per instance; the bar is
        // excluded from accessibility anyway.
        final int viewId = View.generateViewId();
        final String contentDescription = String.format("progressBar: %s", viewId);

        binding.progressBar.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.progressBar.setContentDescription(contentDescription);

        if(attrs!=null) {
            // Reads index 0 of the styleable, defaulting to -1 when the attribute is absent;
            // recycle sits in finally so the array is released even if reading fails.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.ProgressView, 0, 0);
            try {
                this.progress = typedArray.getInteger(0,-1);
            } finally {
                typedArray.recycle();
            }
        }

        // Everything stays hidden until the delayed refresh, even when an initial progress was
        // given.
        setGroupVisibility(View.GONE);

        // The Handler binds to the constructing thread's looper; a setProgress call before the
        // delay shows the value at once, and the refresh re-applies it.
        new Handler().postDelayed(() -> {
            refreshProgress();
        }, 1500);
    }

    private void refreshProgress() {
        if(progress<0) {
            setGroupVisibility(View.GONE);
        } else if(progress==0) {
            binding.progressText.setVisibility(View.GONE);
            binding.percentageChar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressText.setText(String.valueOf(progress));

            setGroupVisibility(View.VISIBLE);
        }
    }

    private void setGroupVisibility(final int visibility) {
        binding.progressText.setVisibility(visibility);
        binding.percentageChar.setVisibility(visibility);
        binding.progressBar.setVisibility(visibility);
    }

    public void setProgress(int progress) {
        // Clamping examples: -5 becomes 0 (bar only), 150 becomes 100, and 42 shows "42".
        if(progress<0) {
            progress = 0;
        }
        this.progress = progress > 100 ? 100 : progress;
        refreshProgress();
    }
}
