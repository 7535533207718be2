/*
 * Opens the text dialog from the text tab and works its input, option tabs, colour pickers, font
 * and pattern lists, save button and back controls. openEditor can type text and press done. Tests
 * that pass null start with an empty field and no done press. The colour pickers are reached
 * through the latest dialog Robolectric recorded, so pick and press always act on whichever dialog
 * opened last. tapItem is shared with ScreensTest and StickersTest.
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.a.a.c_2;
import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;

/** The text editor that the text tab opens, and its colour pickers. */
public class TextEditorTest extends EditorTest {

    void openEditor(String text) {
        open();
        click(editor.textTab);
        assertTrue(editor.textDialog.isShowing());
        // null skips both typing and done, whereas "" presses done with an empty field to test
        // that refusal.
        if (text != null) {
            editor.textInput.setText(text);
            click(editor.doneButton);
        }
    }

    /** Touches the open picker at (x, y) of its size and returns the colour that it chose. */
    static int pick(float x, float y) {
        // Searches the latest dialog's view tree for the first view of the picker's class. Touch
        // points are fractions of its size, so (1, 0.5) is the right edge halfway down.
        c_2 picker = find(dialog().getWindow().getDecorView(), c_2.class);
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * x, picker.getHeight() * y);
        // The colour is read back after a single DOWN, with no MOVE or UP sent.
        return picker.getColor();
    }

    static void press(int button) {
        click(((AlertDialog) dialog()).getButton(button));
    }

    static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, which would
        // throw on itemView, so idle runs first.
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void doneWithAnEmptyFieldAsksForText() {
        openEditor("");
        assertEquals("add text first", toast());
        // A refused done keeps the add-text layout open.
        assertEquals(View.VISIBLE, editor.addTextLayout.getVisibility());
    }

    @Test
    public void typedTextShowsInTheEditor() {
        openEditor("Hello");
        assertEquals("Hello", editor.mainText.getText().toString());
        assertEquals(View.GONE, editor.addTextLayout.getVisibility());
    }

    @Test
    public void optionTabsWithoutTextAskForText() {
        openEditor(null);
        // Each of these five tabs needs text, and without it each one shows the same toast.
        for (View tab : new View[]{editor.sizeTab, editor.colorTab, editor.styleTab, editor.patternTab, editor.blurTab}) {
            click(tab);
            assertEquals(editor.getString(R.string.please_add_text_first), toast());
        }
    }

    @Test
    public void sizeBarSetsTheSize() {
        openEditor("Hello");
        click(editor.sizeTab);
        assertEquals(View.VISIBLE, editor.textSizeLayout.getVisibility());
        editor.textSizeBar.setProgress(25);
        // Progress 25 must give 55 sp, which is converted to pixels with scaledDensity; a
        // scaledDensity of 2 gives 110 pixels.
        assertEquals(55 * editor.getResources().getDisplayMetrics().scaledDensity, editor.mainText.getTextSize(), 0.01);
    }

    @Test
    public void textColourColoursTheTextAndCancelLeavesIt() {
        openEditor("Hello");
        click(editor.colorTab);
        assertEquals("Choose color", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        int red = pick(1f, 0.5f);
        // The right edge at half height must give exactly opaque red.
        assertEquals(Color.RED, red);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(red, editor.mainText.getCurrentTextColor());
        click(editor.colorTab);
        pick(0.5f, 1f);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel after a new pick keeps the red that was chosen before.
        assertEquals(red, editor.mainText.getCurrentTextColor());
    }

    @Test
    public void strokeColourIsWhatTheStrokeAndShadowBarsDrawWith() {
        openEditor("Hello");
        click(editor.blurTab);
        click(editor.strokeColorImage);
        int chosen = pick(0.5f, 0.9f);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(chosen, editor.strokeColor);
        editor.strokeBar.setProgress(6);
        // The stroke bar sets the shadow radius to its progress, here 6, and draws in the stroke
        // colour.
        assertEquals(6, editor.mainText.getShadowRadius(), 0);
        assertEquals(chosen, editor.mainText.getShadowColor());
        editor.shadowBar.setProgress(18);
        // The shadow bar at 18 moves the shadow to dx 8 and keeps the stroke colour.
        assertEquals(8, editor.mainText.getShadowDx(), 0);
        assertEquals(chosen, editor.mainText.getShadowColor());
    }

    @Test
    public void aFontFromTheStyleListChangesTheTypeface() {
        openEditor("Hello");
        Typeface before = editor.mainText.getTypeface();
        click(editor.styleTab);
        tapItem(editor.fontList, 3);
        assertNotSame(before, editor.mainText.getTypeface());
        // The font adapter stores the chosen row under posOfFontStyle, with 0 read as the default.
        assertEquals(3, editor.fontStyleAdapter.preferences.getInt("posOfFontStyle", 0));
    }

    @Test
    public void aPatternFromThePatternListFillsTheText() {
        openEditor("Hello");
        click(editor.patternTab);
        tapItem(editor.patternList, 2);
        assertTrue(editor.mainText.getPaint().getShader() instanceof BitmapShader);
        // The pattern adapter stores its row under the key position.
        assertEquals(2, editor.patternAdapter.preferences.getInt("position", 0));
    }

    @Test
    public void saveAddsTheTextCroppedToItsGlyphsAsASticker() {
        openEditor(null);
        click(editor.saveButton);
        // Save with no text toasts and adds nothing; done is then needed before save works.
        assertEquals(editor.getString(R.string.add_text_first_to_continue), toast());
        editor.textInput.setText("Hello");
        click(editor.doneButton);
        int before = editor.canvasContainer.getChildCount();
        click(editor.saveButton);
        assertFalse(editor.textDialog.isShowing());
        assertEquals(before + 1, editor.canvasContainer.getChildCount());
        assertEquals(ColorsView.activeSticker, editor.canvasContainer.getChildAt(before));
        // snapshot is the text render cropped to its glyphs, so it is smaller than the text view
        // in both width and height.
        assertTrue(ColorsView.snapshot.getWidth() < editor.mainText.getWidth());
        assertTrue(ColorsView.snapshot.getHeight() < editor.mainText.getHeight());
    }

    @Test
    public void backAndTheBackKeyCloseTheEditor() {
        openEditor(null);
        click(editor.textBackButton);
        assertFalse(editor.textDialog.isShowing());
        click(editor.textTab);
        editor.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A back key DOWN alone leaves the dialog open, and only the UP closes it.
        assertTrue(editor.textDialog.isShowing());
        editor.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(editor.textDialog.isShowing());
    }
}
