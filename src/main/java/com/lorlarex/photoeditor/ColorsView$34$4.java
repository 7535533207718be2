package com.lorlarex.photoeditor;

import com.a.a.d;

/**
 * The listener that the background colour picker keeps in its list; the colour is applied only by
 * ok.
 */
final class ColorsView$34$4 implements d {
    final ColorsView$34 outer;

    ColorsView$34$4(ColorsView$34 outer) {
        this.outer = outer;
    }
}
