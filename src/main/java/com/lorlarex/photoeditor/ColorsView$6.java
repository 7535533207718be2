/*
 * Runnable with an empty run method; running it has no effect.
 */
package com.lorlarex.photoeditor;

final class ColorsView$6 implements Runnable {
    final ColorsView colorsView;
    ColorsView$6(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void run() {
    }
}
