/*
 * Keeps one bitmap and one Matrix that maps it onto the view, and drawing, hit tests and every
 * gesture go through that matrix. onTouchEvent runs a small mode machine that is chosen on the
 * first finger down and cleared when any finger lifts. It tells the OperationListener when the
 * sticker is tapped, moved or asked to be deleted.
 */
package com.lorlarex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the photo, added full-size to it. It starts in the middle; a touch on the
 * picture makes it the sticker being edited, dragging moves it, and the handle at its bottom-right
 * corner or two fingers scale and turn it. In edit mode it draws a frame, the delete control at its
 * top-left corner and the handle. Touches outside the picture go on to the views below.
 */
public class StickerView extends View {
    /**
     * In NONE a move only redraws.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, TWO_FINGERS = 3;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float controlRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private boolean placed;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * lastX and lastY hold the first finger at the previous event; lastDistance and lastAngle hold
     * what measure last recorded.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public interface OperationListener {
        default void onActiveMove(StickerView stickerView) {
        }

        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
        // 14 dp in pixels: on a screen of density 2 the controls get a 28-pixel radius, used both
        // to draw them and to hit-test them.
        controlRadius = 14 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Resetting placed lets a new picture be centred again; if the view has no size yet,
        // onSizeChanged centres it later.
        placed = false;
        placeInMiddle();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void placeInMiddle() {
        if (!placed && bitmap != null && getWidth() > 0) {
            // A 400 by 600 view with a 100 by 200 picture gives a shift of (150, 200).
            // setTranslate also drops any earlier scale or turn.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInMiddle();
    }

    /** The picture's corners on screen: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // i runs 0, 2, 4, 6, and the modulo joins the bottom-left corner back to the
                // top-left.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], controlRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], controlRadius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= controlRadius;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back into the picture's own pixels, so the box test holds for a
        // turned or scaled picture.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    /** Records the distance and angle from (x0, y0) to (x1, y1) for the next scale and turn. */
    private void measure(float x0, float y0, float x1, float y1) {
        lastDistance = (float) Math.hypot(x1 - x0, y1 - y0);
        lastAngle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    /** Scales and turns the picture about (x0, y0) as the line to (x1, y1) changed since measure. */
    private void scaleAndTurn(float x0, float y0, float x1, float y1) {
        // The old values are kept because measure overwrites them. Going from 100 pixels at 0
        // degrees to 150 at 30 scales by 1.5 and turns 30 degrees clockwise on screen.
        float distance = lastDistance, angle = lastAngle;
        measure(x0, y0, x1, y1);
        if (distance > 0) {
            matrix.postScale(lastDistance / distance, lastDistance / distance, x0, y0);
        }
        matrix.postRotate(lastAngle - angle, x0, y0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // Computed before the switch so that the controls are hit-tested where they were drawn.
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && near(x, y, c[0], c[1])) {
                    // The listener is called without a check, so it has to be set before any touch
                    // reaches a picture. After a delete no mode is set, and the rest of the touch
                    // only redraws.
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = HANDLE;
                    // The handle pivots about the picture's centre, the midpoint of its diagonal.
                    // Dragging the handle away from the centre enlarges the picture, and dragging
                    // it around the centre turns it.
                    measure((c[0] + c[4]) / 2, (c[1] + c[5]) / 2, x, y);
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                } else {
                    // Returning false on the first finger leaves this whole gesture to the views
                    // below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a gesture that began on this sticker takes a second finger; a third finger
                // changes nothing.
                if (mode != NONE && event.getPointerCount() == 2) {
                    mode = TWO_FINGERS;
                    measure(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    operationListener.onActiveMove(this);
                } else if (mode == HANDLE) {
                    scaleAndTurn((c[0] + c[4]) / 2, (c[1] + c[5]) / 2, x, y);
                } else if (mode == TWO_FINGERS && event.getPointerCount() >= 2) {
                    scaleAndTurn(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture, so the finger left behind does not make the
                // picture jump.
                mode = NONE;
                break;
        }
        // Updated on every event, including down, so the first drag step measures from where the
        // finger landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
