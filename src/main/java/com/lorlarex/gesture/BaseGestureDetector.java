package com.lorlarex.gesture;

import android.view.MotionEvent;

/**
 * Keeps the last touch event so that a detector can compare each move with it. A move is compared
 * only when the number of fingers is unchanged, so that a finger put down or lifted makes no jump.
 */
abstract class BaseGestureDetector {
    private MotionEvent previous;

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean handled = action == MotionEvent.ACTION_MOVE && previous != null
                && previous.getPointerCount() == event.getPointerCount() && onMove(previous, event);
        if (previous != null) {
            previous.recycle();
        }
        previous = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : MotionEvent.obtain(event);
        return handled;
    }

    abstract boolean onMove(MotionEvent previous, MotionEvent current);

    /** The angle, in degrees, of the line from the first finger to the second. */
    static double angle(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
