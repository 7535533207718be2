package com.lorlarex.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view this is set on; two fingers pinch it larger or smaller.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpan;

    /** The distance between the first two fingers on screen; the event holds it in the view's own scale. */
    private static float span(View view, MotionEvent event) {
        return view.getScaleX() * (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw coordinates, so that the view's own movement does not feed back into the drag.
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(view, event);
                    if (lastSpan > 0) {
                        view.setScaleX(view.getScaleX() * span / lastSpan);
                        view.setScaleY(view.getScaleY() * span / lastSpan);
                    }
                    lastSpan = span;
                } else {
                    view.setTranslationX(view.getTranslationX() + x - lastX);
                    view.setTranslationY(view.getTranslationY() + y - lastY);
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
