/*
 * Tests how touches move, scale, turn and fade the photo and the background: one finger drags the
 * view, and two fingers spread apart scale it. After the lock icon is clicked, two-finger gestures
 * on the photo change the editor's translateX, translateY, rotation, scaleFactor and alpha fields
 * instead of the view itself. Each test first calls open(), and the locked tests click the lock
 * through locked().
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;

/** The touch listeners on the photo and the background, and the detectors of the locked photo. */
public class TouchTest extends EditorTest {

    /**
     * Scale is read first so the pinch checks hold whatever scale the view starts at; a 30 px
     * finger gap widened to 60 doubles it, and narrowing it back restores it.
     */
    static void dragsAndPinches(View view) {
        float scale = view.getScaleX();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 40, 30);
        touch(view, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30, view.getTranslationX(), 0.01);
        assertEquals(20, view.getTranslationY(), 0.01);
        twoFingers(view, new float[]{10, 10, 40, 10}, new float[]{10, 10, 70, 10});
        assertEquals(2 * scale, view.getScaleX(), 0.01);
        assertEquals(2 * scale, view.getScaleY(), 0.01);
        twoFingers(view, new float[]{10, 10, 70, 10}, new float[]{10, 10, 40, 10});
        assertEquals(scale, view.getScaleX(), 0.01);
    }

    @Test
    public void thePhotoDragsAndPinches() {
        open();
        dragsAndPinches(view(R.id.iv_back_img));
    }

    @Test
    public void theBackgroundDragsAndPinches() {
        open();
        dragsAndPinches(ColorsView.effectImage);
    }

    /**
     * Opens the editor and clicks the lock icon, so the photo's gestures go to the editor's
     * fields.
     */
    ColorsView locked() {
        open();
        click(ColorsView.lockIcon);
        return editor;
    }

    @Test
    public void aDragOnTheLockedPhotoMovesItsTranslate() {
        locked();
        float x = editor.translateX, y = editor.translateY;
        // The midpoint goes from (30,10) to (50,50), a move of 20 by 40, while the view's own
        // translation stays 0.
        twoFingers(view(R.id.iv_back_img), new float[]{10, 10, 50, 10}, new float[]{30, 50, 70, 50});
        assertEquals(x + 20, editor.translateX, 0.01);
        assertEquals(y + 40, editor.translateY, 0.01);
        assertEquals(0, view(R.id.iv_back_img).getTranslationX(), 0);
    }

    @Test
    public void aTwoFingerTurnOnTheLockedPhotoTurnsItsRotation() {
        locked();
        // The line between the fingers turns 45 degrees clockwise, then 45 back.
        twoFingers(view(R.id.iv_back_img), new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 40});
        assertEquals(45, editor.rotation, 0.01);
        twoFingers(view(R.id.iv_back_img), new float[]{0, 0, 40, 40}, new float[]{0, 0, 40, 0});
        assertEquals(0, editor.rotation, 0.01);
    }

    @Test
    public void aPinchOnTheLockedPhotoScalesWithinItsBounds() {
        locked();
        View photo = view(R.id.iv_back_img);
        float[] from = {100, 100, 300, 100}, begin = {80, 100, 320, 100}, wider = {50, 100, 350, 100}, widest = {0, 100, 400, 100};
        twoFingers(photo, from, begin, wider, widest);
        // The finger gap grows 200, 240, 300, 400, and the result is 400/240, so the first step
        // from 200 to 240 does not scale.
        assertEquals(400 / 240f, editor.scaleFactor, 0.01);
        for (int i = 0; i < 8; i++) {
            twoFingers(photo, from, begin, wider, widest);
        }
        // Nine strokes of about 5/3 each would pass 10, so scaleFactor stops at 10; the twelve
        // shrinking strokes likewise stop at 0.1.
        assertEquals(10, editor.scaleFactor, 0);
        for (int i = 0; i < 12; i++) {
            twoFingers(photo, widest, wider, begin, from);
        }
        assertEquals(0.1f, editor.scaleFactor, 0);
    }

    @Test
    public void aTwoFingerShoveOnTheLockedPhotoChangesItsAlphaWithinItsBounds() throws Exception {
        locked();
        View photo = view(R.id.iv_back_img);
        // Both fingers move up 100 px together, leaving alpha at 155.
        twoFingers(photo, new float[]{10, 200, 50, 200}, new float[]{10, 100, 50, 100});
        assertEquals(155, field(editor, "alpha"));
        // Fingers that move apart make no shove.
        twoFingers(photo, new float[]{10, 200, 50, 200}, new float[]{10, 250, 50, 150});
        assertEquals(155, field(editor, "alpha"));
        // A 300 px downward shove stops at 255, and the 300 px upward one below stops at 0.
        twoFingers(photo, new float[]{10, 0, 50, 0}, new float[]{10, 300, 50, 300});
        assertEquals(255, field(editor, "alpha"));
        twoFingers(photo, new float[]{10, 300, 50, 300}, new float[]{10, 0, 50, 0});
        assertEquals(0, field(editor, "alpha"));
    }
}
