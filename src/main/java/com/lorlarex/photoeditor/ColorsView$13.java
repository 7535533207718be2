package com.lorlarex.photoeditor;

import com.lorlarex.a.d;
import com.lorlarex.d.a;

final class ColorsView$13 implements d.a {
    final ColorsView colorsView;
    ColorsView$13(ColorsView colorsView) {
        this.colorsView = colorsView;
    }

    @Override
     public final void a(final int n) {
        // Runs for every n, even one matching no entry of a.y.
        ColorsView.b();

                // Position k in a.y selects O.get(k) as P. The second argument follows the order
                // E, H, G, F, I. An n matching no entry leaves P unchanged.
                if (n == a.y[0]) {
                    colorsView.P = colorsView.O.get(0);
                    ColorsView.access$1300(colorsView, colorsView.E, colorsView.J);
                } else if (n == a.y[1]) {
                    colorsView.P = colorsView.O.get(1);
                    ColorsView.access$1300(colorsView, colorsView.H, colorsView.J);
                } else if (n == a.y[2]) {
                    colorsView.P = colorsView.O.get(2);
                    ColorsView.access$1300(colorsView, colorsView.G, colorsView.J);
                } else if (n == a.y[3]) {
                    colorsView.P = colorsView.O.get(3);
                    ColorsView.access$1300(colorsView, colorsView.F, colorsView.J);
                } else if (n == a.y[4]) {
                    colorsView.P = colorsView.O.get(4);
                    ColorsView.access$1300(colorsView, colorsView.I, colorsView.J);
                }
            }

}
