/*
 * Lists a sample of each font as an ImageAdapter item that has no image and the label "Abc" drawn
 * in that font. typefaces holds the loaded fonts at the same positions as the labels, and the tap
 * listener set in the constructor reads from that array.
 */
package com.lorlarex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import com.lorlarex.photoeditor.ColorsView;

/**
 * One sample of each font in assets/fonts/. A tap sets that font on the editor's text and stores
 * its position under "posOfFontStyle".
 */
public class FontStyleAdapter extends ImageAdapter {
    public SharedPreferences preferences;
    private final Typeface[] typefaces;

    public FontStyleAdapter(final Context context, String[] fontNames) {
        // No ids are passed, so the parent shows no image and counts items by this labels array,
        // which the loop below fills after super returns.
        super(null, new String[fontNames.length]);
        preferences = context.getSharedPreferences("positionPref", Context.MODE_PRIVATE);
        typefaces = new Typeface[fontNames.length];
        for (int i = 0; i < fontNames.length; i++) {
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[i]);
            labels[i] = "Abc";
        }
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((ColorsView) context).mainText.setTypeface(typefaces[position]);
                preferences.edit().putInt("posOfFontStyle", position).commit();
            }
        };
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.image.setVisibility(View.GONE);
        holder.label.setTypeface(typefaces[position]);
        holder.label.setTextSize(24);
    }
}
