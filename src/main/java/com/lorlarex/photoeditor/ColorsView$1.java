package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$1 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$1(ColorsView colorsViews1) {
        this.colorsView=colorsViews1;
    }

    @Override
    public final void onClick(View view) {
                colorsView.D = colorsView.aX.getLeft() - colorsView.bq.getWidth() / 2 + colorsView.aX.getWidth() / 2;
                colorsView.bq.smoothScrollTo(colorsView.D, 0);
                // Both overlays leave edit mode; either may be null.
                if (colorsView.r != null) {
                    colorsView.r.setInEdit(false);
                }

                if (colorsView.q != null) {
                    colorsView.q.setInEdit(false);
                }

                colorsView.c();
            }

}
