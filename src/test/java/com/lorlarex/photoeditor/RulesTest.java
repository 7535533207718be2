package com.lorlarex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

/** ColorsView's own rules for cropping a text render and blurring a background. */
public class RulesTest extends EditorTest {

    @Test
    public void cropToContentKeepsOnlyOpaquePixels() {
        Bitmap bitmap = Bitmap.createBitmap(10, 12, Bitmap.Config.ARGB_8888);
        assertNull(ColorsView.cropToContent(bitmap));
        bitmap.setPixel(3, 5, Color.RED);
        Bitmap cropped = ColorsView.cropToContent(bitmap);
        assertEquals(1, cropped.getWidth());
        assertEquals(1, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
    }

    @Test
    public void blurAveragesTheEightNeighboursAndMakesTouchedPixelsOpaque() {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, 0xFF800000);
        bitmap.setPixel(2, 2, 0xFF000080);
        bitmap.setPixel(1, 1, 0xFFFFFFFF);
        Bitmap same = ColorsView.blurBitmap(bitmap, 0);
        assertNotSame(bitmap, same);
        assertTrue(same.sameAs(bitmap));
        Bitmap blurred = ColorsView.blurBitmap(bitmap, 1);
        // The centre is the mean of its eight neighbours, the centre itself left out.
        assertEquals(0xFF100010, blurred.getPixel(1, 1));
        // The border is not touched and keeps its transparent pixels.
        assertEquals(0, blurred.getPixel(1, 0));
    }
}
