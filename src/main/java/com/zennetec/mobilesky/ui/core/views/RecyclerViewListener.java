package com.zennetec.mobilesky.ui.core.views;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.utils.KeyboardUtils;

/**
 * Watches a list of cells: when the user starts dragging it, the keyboard of a focused field is
 * put away. Touches are only watched, never taken from the list.
 */
public class RecyclerViewListener extends RecyclerView.OnScrollListener
        implements RecyclerView.OnItemTouchListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            View focused = recyclerView.findFocus();
            if (focused != null) {
                KeyboardUtils.hideSoftInput(focused);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
