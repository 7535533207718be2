package com.lorlarex.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker categories: one image and one name each.
 */
public class StickerCategoryAdapter extends ImageAdapter {

    public StickerCategoryAdapter(int[] images, ArrayList<String> names, Context context) {
        super(images, names.toArray(new String[0]));
    }

    public interface OnItemClickListener extends ImageAdapter.OnItemClickListener {
    }
}
