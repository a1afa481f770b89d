/*
 * A single shared click listener that ignores every click, for views that need a listener but no
 * action.
 */
package com.zennetec.mobilesky.utils;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override public final void onClick(View view) {}
}
