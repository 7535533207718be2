/*
 * Colour callback that forwards the int it receives to the outer handler's ColorsView through
 * applyBackgroundColor.
 */
package com.lorlarex.photoeditor;

import com.a.a.a.a;

final class ColorsView$34$2 implements a {
    final ColorsView$34 outer;

    ColorsView$34$2(ColorsView$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void a(final int color) {

                    outer.colorsView.applyBackgroundColor(color);

            }

}
