/*
 * Click handler that only calls onBackPressed on colorsView, giving the clicked view the back
 * key's behaviour.
 */
package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$37 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$37(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
        colorsView.onBackPressed();
    }

}
