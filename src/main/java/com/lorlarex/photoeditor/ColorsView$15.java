package com.lorlarex.photoeditor;

import com.lorlarex.a.f;

final class ColorsView$15 implements f.a {
    final ColorsView colorsView;
    ColorsView$15(ColorsView colorsView8) {
        this.colorsView=colorsView8;
    }

    @Override
    public final void a(final int n) {
                // be is dismissed before the chosen n is passed on.
                colorsView.be.dismiss();
                ColorsView.access$2000(colorsView, n);
            }

}
