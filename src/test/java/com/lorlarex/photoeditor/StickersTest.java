package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.lorlarex.view.StickerView;

import org.junit.Test;

/** Stickers from the stickers tab, and the sticker panel. */
public class StickersTest extends EditorTest {

    /** Stickers tab, the category at that position, then its image at that position. */
    StickerView addSticker(int category, int image) {
        click(editor.stickersTab);
        assertTrue(editor.namesDialog.isShowing());
        TextEditorTest.tapItem(editor.namesList, category);
        assertEquals(editor.categories.get(category), editor.selectedCategory);
        assertTrue(editor.gridDialog.isShowing());
        TextEditorTest.tapItem(editor.recyclerView, image);
        idle();
        return (StickerView) editor.canvasContainer.getChildAt(editor.canvasContainer.getChildCount() - 1);
    }

    @Test
    public void aChosenImageShowsOnThePhotoInEditMode() throws Exception {
        open();
        StickerView sticker = addSticker(4, 9);
        assertTrue(inEdit(sticker));
        assertEquals(sticker, ColorsView.activeSticker);
        assertTrue(ColorsView.stickerViews.contains(sticker));
        assertEquals(View.VISIBLE, ColorsView.stickLockLayout.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.scrollView2.getVisibility());
        assertFalse(editor.namesDialog.isShowing());
        assertFalse(editor.gridDialog.isShowing());
    }

    @Test
    public void aSecondStickerTakesTheEditMode() throws Exception {
        open();
        StickerView first = addSticker(0, 0);
        StickerView second = addSticker(1, 1);
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));
        // A touch on the first sticker gives the edit mode back to it.
        touch(first, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() / 2f);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        // So does ColorsView$36, the other version of the sticker listener.
        ColorsView$36 twin = new ColorsView$36(editor, first);
        twin.onEdit(second);
        twin.onEdit(first);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
    }

    @Test
    public void aStickerMovesWithTheFingerAndItsDeleteControlRemovesIt() {
        open();
        StickerView sticker = addSticker(2, 0);
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, x, y));
        touch(sticker, MotionEvent.ACTION_MOVE, x + 100, y + 50);
        touch(sticker, MotionEvent.ACTION_UP, x + 100, y + 50);
        // Touches off the picture are not taken, so that the photo below gets them.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, x, y));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, x + 100, y + 50));
        touch(sticker, MotionEvent.ACTION_UP, x + 100, y + 50);
        // The delete control sits on the picture's top-left corner; hair images are 64 pixels wide.
        touch(sticker, MotionEvent.ACTION_DOWN, x + 100 - 32, y + 50 - 32);
        assertEquals(-1, editor.canvasContainer.indexOfChild(sticker));
        assertFalse(ColorsView.stickerViews.contains(sticker));
    }

    @Test
    public void itsHandleScalesAndTurnsTheSticker() {
        open();
        StickerView sticker = addSticker(2, 0);
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, x + 40, y));
        // The handle, on the 64-pixel picture's bottom-right corner, goes 45 degrees round and
        // 1.5 times as far from the middle: the picture is a diamond 68 pixels from middle to tip.
        touch(sticker, MotionEvent.ACTION_DOWN, x + 32, y + 32);
        touch(sticker, MotionEvent.ACTION_MOVE, x, y + 67.88f);
        touch(sticker, MotionEvent.ACTION_UP, x, y + 67.88f);
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, x + 60, y));
        touch(sticker, MotionEvent.ACTION_UP, x + 60, y);
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, x + 40, y + 40));
    }

    @Test
    public void theOpacityBarSetsTheActiveStickersAlpha() {
        open();
        StickerView sticker = addSticker(3, 2);
        editor.opacitySeekBar.setProgress(25);
        assertEquals(0.75f, sticker.getAlpha(), 0.001);
    }

    @Test
    public void theBackControlOfEachDialogClosesIt() {
        open();
        click(editor.stickersTab);
        click(editor.namesDialog.findViewById(com.picmaster.mensuit.suitmaster.R.id.imgBack));
        assertFalse(editor.namesDialog.isShowing());
        click(editor.stickersTab);
        TextEditorTest.tapItem(editor.namesList, 0);
        click(editor.gridDialog.findViewById(com.picmaster.mensuit.suitmaster.R.id.imgBack));
        assertFalse(editor.gridDialog.isShowing());
        assertTrue(editor.namesDialog.isShowing());
    }
}
