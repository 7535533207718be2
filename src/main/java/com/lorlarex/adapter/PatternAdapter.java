/*
 * Lists pattern drawables as images only. A tap paints the editor's text with the chosen pattern
 * and saves the position in the same "positionPref" file that FontStyleAdapter uses, under a key
 * of its own.
 */
package com.lorlarex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.widget.TextView;

import com.lorlarex.photoeditor.ColorsView;

/**
 * One swatch of each pattern drawable. A tap fills the editor's text with that pattern and
 * stores its position under "position".
 */
public class PatternAdapter extends ImageAdapter {
    public SharedPreferences preferences;

    public PatternAdapter(final Context context, final int[] patternIds) {
        super(patternIds, null);
        preferences = context.getSharedPreferences("positionPref", Context.MODE_PRIVATE);
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextView text = ((ColorsView) context).mainText;
                // REPEAT on both axes tiles the bitmap, so text larger than the pattern is covered
                // all over.
                text.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(),
                        patternIds[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                // The shader is changed on the paint, not through a TextView setter, so the redraw
                // has to be asked for.
                text.invalidate();
                preferences.edit().putInt("position", position).commit();
            }
        };
    }
}
