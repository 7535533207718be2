package com.lorlarex.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports the turn of the line between two fingers since the last event.
 */
public class RotateGestureDetector extends BaseGestureDetector {
    private final SimpleOnRotateGestureListener listener;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    /** The angle before less the angle now: a clockwise turn on screen, where y grows downwards, is negative. */
    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }

    @Override
    boolean onMove(MotionEvent previous, MotionEvent current) {
        if (current.getPointerCount() < 2) {
            return false;
        }
        double delta = angle(previous) - angle(current);
        // The angles jump by 360 where the line passes straight left; a turn between two events is
        // always the short way round.
        rotationDegreesDelta = (float) (delta - 360 * Math.round(delta / 360));
        return listener.onRotate(this);
    }
}
