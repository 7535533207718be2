package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$37 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$37(ColorsView colorsView13) {
        this.colorsView=colorsView13;
    }

    @Override
    public final void onClick(View view) {
        // Same as the system back key; ColorsView$38 does the same.
        colorsView.onBackPressed();
    }

}
