package com.zennetec.analytics;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touch events to the window touch tracker, then to the app's own listener.
 *
 */
final class TouchListenerWrapper implements View.OnTouchListener {
	
	TouchListenerWrapper(WindowTouchTracker track) {
		this.target = track;
	}

    final WindowTouchTracker target;

    private void recordTouch(final MotionEvent event) throws Exception {
        target.analyzeTouchOnAnchor(event);
    }

    @Override
	public boolean onTouch(final View v, final MotionEvent event) {
        MainThreadHandler.runTask(() -> {
            recordTouch(event);
        });
		// send to rest of chain
		if (target.touchInterceptor != null) {
			return target.touchInterceptor.onTouch(v, event); 
		}
		return false; // continue bubbling
	}
}
