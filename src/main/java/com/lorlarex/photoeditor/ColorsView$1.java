/*
 * Click handler that scrolls menuScroll to centre textTab, takes activeSticker and lastSticker out
 * of edit mode, then opens the text editor through showTextEditor.
 */
package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$1 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$1(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Centres textTab, e.g. left 300, menuScroll width 500, textTab width 100 gives
                // 300-250+50=100.
                colorsView.layoutOffset = colorsView.textTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.textTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }

                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }

                colorsView.showTextEditor();
            }

}
