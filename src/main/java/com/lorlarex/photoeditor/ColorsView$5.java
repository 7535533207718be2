package com.lorlarex.photoeditor;

import android.view.View;

import com.lorlarex.c.a;
import com.lorlarex.c.b;
import com.lorlarex.c.c;
import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$5 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$5(ColorsView colorsViews2) {
        this.colorsView=colorsViews2;
    }

    public final void onClick(final View view) {
        // With w==0 both y branches behave the same, unlocking e and setting z=1.
        if (colorsView.y == 1) {
            if (colorsView.w == 0) {
                ColorsView.g.setImageResource(R.drawable.ic_lock_open_white_24dp);
                colorsView.z = 1;
                ColorsView.e.setOnTouchListener(new a());
                colorsView.w = 1;
            } else {
                colorsView.w = 0;
                ColorsView.g.setImageResource(R.drawable.ic_lock_white_24dp);
                colorsView.z = 0;
                ColorsView.e.setOnTouchListener(null);
                // With y==1, i gets a new c listener; otherwise f gets a new b listener.
                ColorsView.i.setOnTouchListener(new c());
            }
        } else if (colorsView.w == 0) {
            ColorsView.g.setImageResource(R.drawable.ic_lock_open_white_24dp);
            colorsView.z = 1;
            ColorsView.e.setOnTouchListener(new a());
            colorsView.w = 1;
        } else {
            colorsView.w = 0;
            ColorsView.g.setImageResource(R.drawable.ic_lock_white_24dp);
            colorsView.z = 0;
            ColorsView.e.setOnTouchListener(null);
            ColorsView.f.setOnTouchListener(new b());
        }
    }
    
}
