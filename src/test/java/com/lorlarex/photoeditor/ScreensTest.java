/*
 * Follows ColorsView into the screens it starts: the suit frames, the share screen after a save,
 * and the background list. Each started activity is built by Robolectric from the intent the
 * editor recorded, driven by taps, and its result is fed back into the editor. pickSuit is the
 * shared round trip for suits. List rows are tapped through TextEditorTest.tapItem, which idles
 * first so that the RecyclerView has laid out its rows.
 */
package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The suit frames, share and background screens that ColorsView opens. */
public class ScreensTest extends EditorTest {

    /** Suit tab, then the frame screen that it opens, left with a tap on position or, if -1, back. */
    ShadowActivity.IntentForResult pickSuit(int position) {
        click(editor.findViewById(R.id.suit));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The suit screen is started for a result with request code 180, and the result is
        // replayed under that code.
        assertEquals(180, started.requestCode);
        // setup runs create, start and resume, so the frames list is filled before any tap.
        Activity frames = Robolectric.buildActivity(FramesActivity.class, started.intent).setup().get();
        if (position < 0) {
            frames.onBackPressed();
        } else {
            TextEditorTest.tapItem((RecyclerView) frames.findViewById(R.id.recycler_view), position);
        }
        // Both a tap and a back press must finish the frames screen before its result is read.
        assertTrue(frames.isFinishing());
        // Hands the frames screen's result code and intent to the editor, as the system does when
        // a started-for-result activity finishes.
        shadowOf(editor).receiveResult(started.intent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        return started;
    }

    @Test
    public void thePickedSuitShowsOverThePhoto() {
        open();
        pickSuit(1);
        ImageView suit = editor.suitImage;
        // A pixel low in the suit bitmap must be opaque, while (90, 60) higher up must be clear.
        assertEquals(0xFF263238, ((BitmapDrawable) suit.getDrawable()).getBitmap().getPixel(90, 300));
        // Its face area is left clear.
        assertEquals(0, ((BitmapDrawable) suit.getDrawable()).getBitmap().getPixel(90, 60));
    }

    @Test
    public void backFromTheFramesLeavesTheSuit() {
        open();
        pickSuit(2);
        BitmapDrawable before = (BitmapDrawable) editor.suitImage.getDrawable();
        pickSuit(-1);
        // After a back press even the drawable object must be unchanged, not merely a copy of it.
        assertSame(before, editor.suitImage.getDrawable());
    }

    @Test
    public void saveWritesAJpegThatTheShareScreenShowsAndShares() throws Exception {
        open();
        click(editor.saveTab);
        Intent share = shadowOf(editor).getNextStartedActivity();
        String path = share.getStringExtra("imgPath");
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.directory));
        assertEquals(folder, new File(path).getParentFile());
        // The name is IMG_, eight digits, an underscore, six digits, and .jpg.
        assertTrue(new File(path).getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, which gives the MIME type and size without
        // decoding pixels.
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertTrue(editor.isFinishing());
        // The whole composed picture is left as the photo.
        assertEquals(editor.firstLayout.getWidth(), AppState.personBitmap.getWidth());
        assertEquals(editor.firstLayout.getHeight(), AppState.personBitmap.getHeight());

        Activity screen = Robolectric.buildActivity(ShareImageActivity.class, share).setup().get();
        // The share screen must show the saved file at its full width, the same width as the JPEG
        // header.
        assertEquals(jpeg.outWidth, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
        click(screen.findViewById(R.id.share));
        // The share button starts a chooser, and the real SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must open as a readable stream through the content resolver.
        assertNotNull(screen.getContentResolver().openInputStream(stream));
    }

    @Test
    public void saveWithNoPhotoAsksForOne() {
        open();
        ((ImageView) view(R.id.iv_back_img)).setImageDrawable(null);
        click(editor.saveTab);
        assertEquals("Please select image first!", toast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aPickedBackgroundShowsInTheEditor() {
        open();
        click(editor.backgroundsTab);
        Activity backgrounds = Robolectric.buildActivity(SelectBackgroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        TextEditorTest.tapItem((RecyclerView) backgrounds.findViewById(R.id.recycler_view), 2);
        Intent back = shadowOf(backgrounds).getNextStartedActivity();
        // The background screen returns by starting ColorsView with CLEAR_TOP rather than by
        // setting a result, so the test builds a new editor from that intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        editor = Robolectric.buildActivity(ColorsView.class, back).setup().get();
        // The effect view must hold the very bitmap stored in AppState.selectedBackground.
        assertSame(AppState.selectedBackground, ((BitmapDrawable) ColorsView.effectImage.getDrawable()).getBitmap());
        assertEquals(0xFFE53935, AppState.selectedBackground.getPixel(0, 0));
        // The blur bar then blurs the picked background, not the default one.
        editor.blurSeekBar.setProgress(4);
        // Compares the result with blurBitmap run directly on the picked bitmap at the same
        // radius, 4.
        assertTrue(((BitmapDrawable) ColorsView.effectImage.getDrawable()).getBitmap()
                .sameAs(ColorsView.blurBitmap(AppState.selectedBackground, 4)));
    }
}
