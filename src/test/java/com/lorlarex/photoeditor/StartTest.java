/*
 * Runs the app's start path from end to end. EditImage starts a GET_CONTENT picker, the test
 * answers it with a file Uri, and the ColorsView intent that EditImage starts next is built into
 * an editor. The test then checks that the editor shows the AppState.personBitmap object itself,
 * and that the middle of a screenshot taken with native graphics is close in colour to the photo's
 * middle.
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: EditImage, a picked photo, ColorsView showing it. Run with -Dphoto=FILE to pick that
 * file; the screen that opens is written to target/start.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends EditorTest {

    @Test
    public void pickedPhotoOpensInTheEditor() throws Exception {
        File photo = new File(System.getProperty("photo", "target/test-photo.png"));
        // Without -Dphoto, a 300 by 400 single-colour PNG is written first, so that the test needs
        // no file of its own.
        if (System.getProperty("photo") == null) {
            Bitmap made = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            made.eraseColor(0xFFFF5722);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                made.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // These statics outlive each test, so values left by another test are cleared here.
        AppState.stickerBitmap = null;
        AppState.selectedBackground = null;
        EditImage start = Robolectric.buildActivity(EditImage.class).setup().get();
        // Clicks the first child of the content view, the root of EditImage's layout, to start the
        // picker.
        click(((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0));
        Intent picker = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), opened.getComponent().getClassName());
        editor = Robolectric.buildActivity(ColorsView.class, opened).setup().get();
        idle();
        ImageView shown = view(R.id.iv_back_img);
        assertSame(AppState.personBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        Bitmap screen = shot(editor.getWindow().getDecorView(), "target/start.png");
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // The location in the window plus half the view's size gives the photo's middle in
        // screenshot coordinates.
        int seen = screen.getPixel(at[0] + shown.getWidth() / 2, at[1] + shown.getHeight() / 2);
        int picked = AppState.personBitmap.getPixel(AppState.personBitmap.getWidth() / 2, AppState.personBitmap.getHeight() / 2);
        // The sum of the absolute red, green and blue differences must stay under 60, which allows
        // for scaling. For example, a difference of 10 in each channel sums to 30 and passes.
        assertTrue(Math.abs(Color.red(seen) - Color.red(picked)) + Math.abs(Color.green(seen) - Color.green(picked))
                + Math.abs(Color.blue(seen) - Color.blue(picked)) < 60);
    }
}
