package com.lorlarex.photoeditor;

import android.view.MotionEvent;
import android.view.View;

import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$3 implements View.OnTouchListener {
    final ColorsView colorsView;
    ColorsView$3(ColorsView colorsView6) {
        this.colorsView=colorsView6;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {

        // Only iv_back_img is handled; every other view falls through unconsumed.
        if (view.getId() == R.id.iv_back_img) {
            if (colorsView.q != null) {
                colorsView.q.setInEdit(false);
            }
            if (colorsView.r != null) {
                colorsView.r.setInEdit(false);
            }

            // All four receive the same event before bj is rebuilt from bi, bh, bf and bg.
            colorsView.bm.onTouchEvent(motionEvent);
                colorsView.bl.a(motionEvent);

            colorsView.bk.a(motionEvent);

                colorsView.bn.a(motionEvent);
            // aL gives the x pivot and aK the y pivot: aL=200, bi=1.5 gives n=150.
            final float n = colorsView.aL * colorsView.bi / 2.0f;
            final float n2 = colorsView.aK * colorsView.bi / 2.0f;
                // Rebuilt each event: scale, rotate about (n, n2), then shift that point to (bf,
                // bg).
                colorsView.bj.reset();
            colorsView.bj.postScale(colorsView.bi, colorsView.bi);
            colorsView.bj.postRotate(colorsView.bh, n, n2);
            colorsView.bj.postTranslate(colorsView.bf - n, colorsView.bg - n2);
                return false;
        }
        return false;
    }

}
