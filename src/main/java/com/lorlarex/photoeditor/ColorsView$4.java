package com.lorlarex.photoeditor;

import android.view.View;

import com.lorlarex.c.b;
import com.lorlarex.c.c;
import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$4 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$4(ColorsView colorsViews1) {
        this.colorsView=colorsViews1;
    }

    public final void onClick(final View view) {
        // z is the toggle and y always ends equal to it.
        if (colorsView.z == 0) {
            ColorsView.h.setImageResource(R.drawable.ic_lock_white_24dp);
            colorsView.y = 1;
            ColorsView.i.setOnTouchListener(new c());
            colorsView.z = 1;
        } else {
            colorsView.y = 0;
            colorsView.z = 0;
            ColorsView.h.setImageResource(R.drawable.ic_lock_open_white_24dp);
            if (colorsView.w != 0) {
                colorsView.w = 0;
            }
            ColorsView.f.setOnTouchListener(new b());
        }
    }

}
