package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$11 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$11(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Only cancels gridDialog; this click changes nothing else.
                colorsView.gridDialog.cancel();
            }

}
