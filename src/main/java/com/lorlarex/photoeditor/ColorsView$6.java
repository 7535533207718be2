package com.lorlarex.photoeditor;

final class ColorsView$6 implements Runnable {
    final ColorsView colorsView;
    ColorsView$6(ColorsView colorsView3) {
        this.colorsView=colorsView3;
    }

    /**
     * Does nothing; running it has no effect.
     */
    @Override
    public final void run() {
    }
}
