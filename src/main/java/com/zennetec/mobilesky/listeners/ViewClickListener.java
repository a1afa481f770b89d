/*
 * Binds a fixed list position to a click handler: each click forwards that stored position and the
 * clicked view to the ClickCallback given at construction.
 */
package com.zennetec.mobilesky.listeners;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ViewClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.handleClick(position, v);
    }

    public interface ClickCallback {
        void handleClick(int position, View clickedView);
    }
}
