/*
 * Click handler with the same body as ColorsView$37: it calls onBackPressed on colorsView.
 */
package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$38 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$38(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
        colorsView.onBackPressed();
    }

}
