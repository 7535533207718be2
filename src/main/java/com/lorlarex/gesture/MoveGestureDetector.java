/*
 * Turns the moves that BaseGestureDetector passes on into a focus shift. For each move it finds
 * the mean point of the fingers before and now, and stores the difference in focusDelta before
 * calling the listener.
 */
package com.lorlarex.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focus of the fingers, their middle point, moved since the last event.
 */
public class MoveGestureDetector extends BaseGestureDetector {
    public final PointF focusDelta = new PointF();
    private final SimpleOnMoveGestureListener listener;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    /**
     * Each coordinate is divided by the count before summing: fingers at (0,0) and (100,40) give
     * (50,20).
     */
    private static PointF focus(MotionEvent event) {
        PointF focus = new PointF();
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            focus.offset(event.getX(i) / count, event.getY(i) / count);
        }
        return focus;
    }

    @Override
    boolean onMove(MotionEvent previous, MotionEvent current) {
        PointF before = focus(previous), now = focus(current);
        // The field is overwritten on every move, so a listener should read it inside onMove.
        focusDelta.set(now.x - before.x, now.y - before.y);
        return listener.onMove(this);
    }
}
