package com.lorlarex.photoeditor;

import android.view.MotionEvent;
import android.view.View;

import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$3 implements View.OnTouchListener {
    final ColorsView colorsView;
    ColorsView$3(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {

        // Only iv_back_img is handled; every other view falls through unconsumed.
        if (view.getId() == R.id.iv_back_img) {
            if (colorsView.lastSticker != null) {
                colorsView.lastSticker.setInEdit(false);
            }
            if (colorsView.activeSticker != null) {
                colorsView.activeSticker.setInEdit(false);
            }

            // All four receive the same event before imageMatrix is rebuilt from the gesture
            // values.
            colorsView.scaleDetector.onTouchEvent(motionEvent);
                colorsView.rotateDetector.onTouchEvent(motionEvent);

            colorsView.moveDetector.onTouchEvent(motionEvent);

                colorsView.alphaDetector.onTouchEvent(motionEvent);
            // drawableWidth gives the x pivot and drawableHeight the y pivot: a width of 200 at
            // scaleFactor 1.5 gives 150.
            final float pivotX = colorsView.drawableWidth * colorsView.scaleFactor / 2.0f;
            final float pivotY = colorsView.drawableHeight * colorsView.scaleFactor / 2.0f;
                // Rebuilt each event: scale, rotate about (pivotX, pivotY), then shift that
                // point to (translateX, translateY).
                colorsView.imageMatrix.reset();
            colorsView.imageMatrix.postScale(colorsView.scaleFactor, colorsView.scaleFactor);
            colorsView.imageMatrix.postRotate(colorsView.rotation, pivotX, pivotY);
            colorsView.imageMatrix.postTranslate(colorsView.translateX - pivotX, colorsView.translateY - pivotY);
                return false;
        }
        return false;
    }

}
