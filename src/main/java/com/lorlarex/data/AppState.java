package com.lorlarex.data;

import android.graphics.Bitmap;

import com.picmaster.mensuit.suitmaster.R;

/**
 * State shared by the app's screens. The show and open fields are flags: 1 means on.
 */
public class AppState {
    /** The photo being edited. ColorsView cannot open without it. */
    public static Bitmap personBitmap;
    /** A bitmap that ColorsView turns into a sticker when it opens. */
    public static Bitmap stickerBitmap;
    /** The background picked in SelectBackgroundActivity. */
    public static Bitmap selectedBackground;
    public static Bitmap backgroundBitmap;
    public static int backgroundIndex;
    public static int showBackground;
    public static int showBackgroundPanel;
    public static int showStickerPanel;
    public static int openTextEditor;
    public static int progressShown;
    public static boolean editBackground;
    /** One image per sticker category, in the order of ColorsView.categories. */
    public static int[] categoryImages = {R.drawable.goggles_1, R.drawable.tatoo_1, R.drawable.hair_1,
            R.drawable.beard_1, R.drawable.smily_1};
}
