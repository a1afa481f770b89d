/*
 * Watches one MotionEvent stream for two-finger gestures. It remembers the first two pointers down
 * and records both positions when the second lands and again when either of them lifts. On the
 * final lift it compares the two snapshots, reporting a rotation through onMove and a spread or
 * pinch through onAction.
 */
package com.zennetec.analytics;

import android.view.MotionEvent;

final class TwoFingerDetector {
    private static final int NO_POINTER = -1;

    // the id of the first down pointer in the gesture
    private int firstPointerId;
    // the id of the second down pointer in the gesture
    private int secondPointerId;
    // whether or not a gesture has been detected
    private boolean gestureCompleted;
    /**
     * Positions of the two tracked pointers at the moment the second one touched down.
     */
    private float downX1, downY1, downX2, downY2;
    /**
     * Positions of the same two pointers at the moment the first of them lifted.
     */
    private float upX1, upY1, upX2, upY2;

    // the identifiable ids of the pointers involved
    private short[] pointerIds;
    private MotionEventListener listener;

    TwoFingerDetector(MotionEventListener listener) {
        this.listener = listener;
        firstPointerId = secondPointerId = NO_POINTER;
    }

    /**
     * Straight-line distance, truncated to a whole number; for example, (0,0) to (30,40) gives 50.
     */
    private int distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;

        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * As called from ACTION_UP, returns how far the line from the first finger to the second
     * turned between the down and up snapshots, in degrees, folded into -180 to 180. Example: that
     * line at angle 0 when down and 90 when up gives -90.
     */
    private float angleBetween(float centerX, float centerY, float downX, float downY, float upX, float upY, float upX2, float upY2) {
        float downAngle = (float) Math.atan2(centerY - downY, centerX - downX);
        float upAngle = (float) Math.atan2(upY - upY2, upX - upX2);
        float rotation = downAngle - upAngle;

        // Java's % keeps the sign, so the checks below shift the result into range; for example,
        // 350 becomes -10.
        float angle = (float) ((float) Math.toDegrees(rotation) % 360);

        if (angle < -180f) {
            angle += 360f;
        }

        if (angle > 180f) {
            angle -= 360f;
        }

        return angle;
    }

    void onMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureCompleted = false;
                // A new gesture starts with its first pointer, and the completed flag from the
                // previous gesture is cleared.
                firstPointerId = event.getPointerId(event.getActionIndex());

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first extra pointer is paired; third and later fingers are ignored.
                if (secondPointerId == NO_POINTER && firstPointerId != NO_POINTER) {
                    secondPointerId = event.getPointerId(event.getActionIndex());

                    downX1 = event.getX(event.findPointerIndex(firstPointerId));
                    downY1 = event.getY(event.findPointerIndex(firstPointerId));
                    downX2 = event.getX(event.findPointerIndex(secondPointerId));
                    downY2 = event.getY(event.findPointerIndex(secondPointerId));
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                int id = event.getPointerId(event.getActionIndex());

                // The first of the pair to lift ends the gesture. Both positions are still present
                // because a POINTER_UP event includes the lifting pointer, and resetting the ids
                // makes later lifts ignored.
                if (id == firstPointerId || id == secondPointerId) {
                    pointerIds = new short[] {
                            TouchTracker.getInstance().getPointerId(firstPointerId),
                            TouchTracker.getInstance().getPointerId(secondPointerId) };
                    gestureCompleted = true;

                    upX1 = event.getX(event.findPointerIndex(firstPointerId));
                    upY1 = event.getY(event.findPointerIndex(firstPointerId));
                    upX2 = event.getX(event.findPointerIndex(secondPointerId));
                    upY2 = event.getY(event.findPointerIndex(secondPointerId));

                    firstPointerId = secondPointerId = NO_POINTER;
                }

                break;

            case MotionEvent.ACTION_UP:
                // The two checks run independently, so one gesture can be reported both as a
                // rotation and as a spread or pinch. Example: down points 100 apart and up points
                // 200 apart give a raw change of 100 before Clock.scale.
                if (gestureCompleted) {
                    float angle = angleBetween(downX2, downY2, downX1, downY1, upX2, upY2, upX1, upY1);
                    int initialDistance = distance(downX1, downY1, downX2, downY2);
                    int finalDistance = distance(upX1, upY1, upX2, upY2);
                    int difference = (int) Clock.scale(finalDistance - initialDistance);

                    if (listener != null) {
                        if (Math.abs(angle) > 30) {
                            listener.onMove(angle, pointerIds, event);
                        }

                        if (Math.abs(difference) > 40) {
                            listener.onAction(difference, pointerIds, event);
                        }
                    }
                }

                // Only the first id is reset here; the second was freed by the POINTER_UP that
                // completed the gesture.
                firstPointerId = NO_POINTER;
        }
    }
}
