package com.lorlarex.photoeditor;

import android.content.Intent;
import android.view.View;

final class ColorsView$23 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$23(ColorsView colorsView11) {
        this.colorsView=colorsView11;
    }

    @Override
    public final void onClick(View view) {
        // Centres aM in bq, e.g. left 200, bq width 400, aM width 60 gives 200-200+30=30.
        colorsView.D = colorsView.aM.getLeft() - colorsView.bq.getWidth() / 2 + colorsView.aM.getWidth() / 2;
        colorsView.bq.smoothScrollTo(colorsView.D, 0);
        if (colorsView.r != null) {
            colorsView.r.setInEdit(false);
        }
        if (colorsView.q != null) {
            colorsView.q.setInEdit(false);
        }
        // Both extras carry the same value aH.
        Intent intent = new Intent(colorsView, SelectBackgroundActivity.class);
        intent.putExtra("bgcatId", colorsView.aH);
        intent.putExtra("bgcatonineId", colorsView.aH);
        colorsView.startActivity(intent);
    }

}
