package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$14 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$14(ColorsView colorsView7) {
        this.colorsView=colorsView7;
    }

    @Override
    public final void onClick(View view) {
                // Only cancels bd; this click changes nothing else.
                colorsView.namesDialog.cancel();
            }

}
