package com.lorlarex.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far two fingers moved up or down together since the last event.
 */
public class ShoveGestureDetector extends BaseGestureDetector {
    private final SimpleOnShoveGestureListener listener;
    private float shovePixelsDelta;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        this.listener = listener;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }

    /** The mean move of the two fingers, in pixels; positive is down. */
    public float getShovePixelsDelta() {
        return shovePixelsDelta;
    }

    @Override
    boolean onMove(MotionEvent previous, MotionEvent current) {
        if (current.getPointerCount() < 2) {
            return false;
        }
        float dy0 = current.getY(0) - previous.getY(0), dy1 = current.getY(1) - previous.getY(1);
        // Fingers that move apart or only sideways make no shove.
        if (dy0 * dy1 <= 0) {
            return false;
        }
        shovePixelsDelta = (dy0 + dy1) / 2;
        return listener.onShove(this);
    }
}
