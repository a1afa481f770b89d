package com.zennetec.analytics;

import android.view.MotionEvent;

interface MotionEventListener {
   void onAction(int action, short[] data, MotionEvent event);

   void onMove(float delta, short[] data, MotionEvent event);
}
