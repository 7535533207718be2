/*
 * Drives the editor's bottom tabs and its two lock icons with clicks and synthetic touches, then
 * checks the editor's fields, the photo and background ImageViews and the activities they start.
 * Each test first calls open from EditorTest, which resets the static state in AppState and
 * ColorsView and builds a new activity, so no test depends on what another left behind. The pixel
 * helper reads the top-left pixel of an ImageView's bitmap, and that pixel is how flips and
 * background choices are observed.
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;

/** The tabs and lock icons whose ColorsView$N twins add a step. */
public class ListenersTest extends EditorTest {

    /**
     * Only works while the view holds a BitmapDrawable; any other drawable makes the cast throw
     * ClassCastException.
     */
    static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void eachTabScrollsToTheMiddleAndTakesTheStickerOutOfEditMode() throws Exception {
        open();
        // The first open() only builds an editor whose tab fields supply the ids. Each pass then
        // reopens with a pending 20 by 20 sticker, so that one sticker starts in edit mode.
        for (LinearLayout tab : new LinearLayout[]{editor.textTab, editor.stickersTab, editor.backgroundsTab,
                editor.bgColorTab, editor.noneBgTab, editor.flipTab, editor.saveTab}) {
            open(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
            assertTrue(inEdit(ColorsView.activeSticker));
            // The array holds views from the first editor, and each open builds a new activity, so
            // the tab is looked up again by id.
            tab = editor.findViewById(tab.getId());
            click(tab);
            // The expected offset puts the tab's middle at the scroll view's middle. For example,
            // a tab at left 500 and 100 wide, in a scroll 360 wide, gives 500 - 180 + 50 = 370.
            assertEquals(tab.getLeft() - editor.menuScroll.getWidth() / 2 + tab.getWidth() / 2, editor.layoutOffset);
            assertFalse(inEdit(ColorsView.activeSticker));
        }
    }

    @Test
    public void flipMirrorsThePhotoAndASecondFlipRestoresIt() {
        open();
        ImageView photo = view(R.id.iv_back_img);
        Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        // Marks the top-right pixel on a mutable copy, so that after a horizontal mirror the blue
        // must be found at (0, 0).
        bitmap.setPixel(bitmap.getWidth() - 1, 0, Color.BLUE);
        photo.setImageBitmap(bitmap);
        click(editor.flipTab);
        assertEquals(Color.BLUE, pixel(photo));
        // The flip also stores the mirrored image in AppState.personBitmap, not only in the view.
        assertEquals(Color.BLUE, AppState.personBitmap.getPixel(0, 0));
        click(editor.flipTab);
        // A second flip moves the blue back to the right edge, so (0, 0) holds the erase colour
        // again.
        assertNotEquals(Color.BLUE, pixel(photo));
    }

    @Test
    public void noneShowsTheNoneBackground() {
        open();
        click(editor.noneBgTab);
        assertEquals(0xFFE0E0E0, pixel(ColorsView.effectImage));
    }

    @Test
    public void backgroundColourPaintsTheChosenColourBehindTheTransparentBackground() {
        open();
        click(editor.bgColorTab);
        // The tab opens an AlertDialog, and its title is read through the support library's
        // alertTitle id.
        AlertDialog picker = (AlertDialog) dialog();
        assertEquals(editor.getString(R.string.color_dialog_title),
                ((TextView) picker.findViewById(R.id.alertTitle)).getText().toString());
        // The hex field is the first EditText in a depth-first walk of the picker's window.
        EditText hex = find(picker.getWindow().getDecorView(), EditText.class);
        hex.requestFocus();
        hex.setText("#FF336699");
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The colour goes to the view's background, while its image stays fully transparent (pixel
        // 0), so the colour shows through.
        assertEquals(0xFF336699, ((ColorDrawable) ColorsView.effectImage.getBackground()).getColor());
        assertEquals(0, pixel(ColorsView.effectImage));
    }

    @Test
    public void backgroundsOpensTheBackgroundScreen() {
        open();
        click(editor.backgroundsTab);
        // Only the presence of both category extras is checked, not their values.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectBackgroundActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("bgcatId") && intent.hasExtra("bgcatonineId"));
    }

    @Test
    public void lockIconLocksThePhotoSoItsTouchesTurnTheDetectors() {
        open();
        ImageView photo = view(R.id.iv_back_img);
        click(ColorsView.lockIcon);
        assertEquals(R.drawable.ic_lock_white_24dp, shadowOf(ColorsView.lockIcon.getDrawable()).getCreatedFromResId());
        // Lets the pending layout run, so that the photo has a height before it is touched.
        idle();
        assertTrue(photo.getHeight() > 0);
        float x = editor.translateX;
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 30, 15);
        // While the photo is locked, the drag from x 10 to x 30 adds 20 to editor.translateX and
        // leaves the photo's own translation at 0.
        assertEquals(x + 20, editor.translateX, 0.01);
        assertEquals(0, photo.getTranslationX(), 0);
        click(ColorsView.lockIcon);
        assertEquals(R.drawable.ic_lock_open_white_24dp, shadowOf(ColorsView.lockIcon.getDrawable()).getCreatedFromResId());
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 30, 15);
        // Once unlocked, the same drag moves the view itself, so translationX becomes 20.
        assertEquals(20, photo.getTranslationX(), 0.01);
    }

    @Test
    public void backgroundLockIconUnlocksAndLocksTheBackground() {
        open();
        ImageView background = ColorsView.effectImage;
        // The background starts locked, so the first click unlocks it, as the open-lock icon
        // shows.
        click(ColorsView.bgLockIcon);
        assertEquals(R.drawable.ic_lock_open_white_24dp, shadowOf(ColorsView.bgLockIcon.getDrawable()).getCreatedFromResId());
        touch(background, MotionEvent.ACTION_DOWN, 10, 10);
        touch(background, MotionEvent.ACTION_MOVE, 30, 10);
        assertEquals(20, background.getTranslationX(), 0.01);
        click(ColorsView.bgLockIcon);
        assertEquals(R.drawable.ic_lock_white_24dp, shadowOf(ColorsView.bgLockIcon.getDrawable()).getCreatedFromResId());
        touch(background, MotionEvent.ACTION_DOWN, 10, 10);
        touch(background, MotionEvent.ACTION_MOVE, 40, 10);
        // Locked again, the 30-pixel drag leaves the translation at the 20 set earlier.
        assertEquals(20, background.getTranslationX(), 0.01);
    }
}
