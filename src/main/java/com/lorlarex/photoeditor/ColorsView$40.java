package com.lorlarex.photoeditor;

import android.graphics.BitmapFactory;
import android.view.View;

import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$40 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$40(ColorsView colorsViews16) {
        this.colorsView=colorsViews16;
    }

    @Override
    public final void onClick(View view) {
                // Centres aU in bq before the reset below.
                colorsView.D = colorsView.aU.getLeft() - colorsView.bq.getWidth() / 2 + colorsView.aU.getWidth() / 2;
                colorsView.bq.smoothScrollTo(colorsView.D, 0);
                if (colorsView.r != null) {
                    colorsView.r.setInEdit(false);
                }
                if (colorsView.q != null) {
                    colorsView.q.setInEdit(false);
                }
                // a_3 becomes GONE and k INVISIBLE, so only k keeps its space.
                ColorsView.a_3.setVisibility(View.GONE);
                ColorsView.k.setVisibility(View.INVISIBLE);
                // Decoded on every click; ba keeps this bitmap, also shown as e's image and
                // background.
                colorsView.ba = BitmapFactory.decodeResource(colorsView.getResources(), R.drawable.none1);
                ColorsView.e.setImageBitmap(colorsView.ba);
                ColorsView.e.setBackgroundResource(R.drawable.none1);
            }
    
}
