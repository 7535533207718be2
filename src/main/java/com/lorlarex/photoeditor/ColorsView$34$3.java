package com.lorlarex.photoeditor;

import com.a.a.d;

/**
 * The background colour picker's colour-selected listener; the colour is applied only by ok.
 */
final class ColorsView$34$3 implements d {
    final ColorsView$34 outer;

    ColorsView$34$3(ColorsView$34 outer) {
        this.outer = outer;
    }
}
