/*
 * Drives a ColorsView through the helpers of EditorTest under Robolectric and checks what its own
 * controls do. The tests cover the blur and opacity bars, the close and back paths and the erase
 * guard.
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;

/** ColorsView's own bars and tabs. */
public class ControlsTest extends EditorTest {

    void leavesForTheStart() {
        // Robolectric's shadow records the activities that were started, so the exit is checked by
        // the intent sent: EditImage, with CLEAR_TOP set.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditImage.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theBlurBarBlursTheBackgroundByItsProgress() {
        open();
        editor.blurSeekBar.setProgress(4);
        Bitmap shown = ((BitmapDrawable) ColorsView.effectImage.getDrawable()).getBitmap();
        // The shown bitmap has to equal blurBitmap at radius 4 and also differ from the original,
        // so a blur that left the pixels unchanged fails.
        assertTrue(shown.sameAs(ColorsView.blurBitmap(AppState.backgroundBitmap, 4)));
        assertFalse(shown.sameAs(AppState.backgroundBitmap));
    }

    @Test
    public void thePhotoOpacityBarSetsThePhotosAlpha() {
        open();
        ((SeekBar) view(R.id.imgopacity)).setProgress(40);
        // Progress 40 is expected to give alpha 0.6, that is 1 minus progress over 100.
        assertEquals(0.6f, view(R.id.iv_back_img).getAlpha(), 0.001);
    }

    @Test
    public void closeWithTheStickerPanelOpenGoesBackToTheMenu() {
        open(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The menu is hidden first, so finding it visible after close shows that close brought it
        // back.
        editor.menuScroll.setVisibility(View.INVISIBLE);
        click(view(R.id.close));
        assertEquals(View.VISIBLE, editor.menuScroll.getVisibility());
        assertEquals(View.GONE, ColorsView.stickLockLayout.getVisibility());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void closeAsksBeforeLeaving() {
        open();
        click(view(R.id.close));
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals(editor.getString(R.string.exit_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button must only close the question; the positive one, after a second
        // close, must leave.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        click(view(R.id.close));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        leavesForTheStart();
    }

    @Test
    public void theBackKeyGoesToTheStart() {
        open();
        // Both halves are sent, since an activity acts on the back key when it is released.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        leavesForTheStart();
    }

    @Test
    public void eraseWithTheStickerPanelOpenAndNoTextStickerAsksForASticker() {
        open(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // snapshot is cleared after opening so that erase finds no text sticker.
        ColorsView.snapshot = null;
        click(view(R.id.erase));
        assertEquals("Please add sticker first!", toast());
    }
}
