package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$14 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$14(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Only cancels namesDialog; this click changes nothing else.
                colorsView.namesDialog.cancel();
            }

}
