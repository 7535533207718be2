package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$12 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$12(ColorsView colorsViews12) {
        this.colorsView=colorsViews12;
    }

    @Override
    public final void onClick(View view) {
                // Centres aW in bq: left 500, bq width 600, aW width 80 gives 500-300+40=240, with
                // integer halves.
                colorsView.D = colorsView.aW.getLeft() - colorsView.bq.getWidth() / 2 + colorsView.aW.getWidth() / 2;
                colorsView.bq.smoothScrollTo(colorsView.D, 0);
                if (colorsView.r != null) {
                    colorsView.r.setInEdit(false);
                }
                if (colorsView.q != null) {
                    colorsView.q.setInEdit(false);
                }

                // Runs after both overlays have left edit mode.
                ColorsView.access$2300(colorsView);
            }

}
