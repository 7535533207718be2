/*
 * Click handler for the stickers tab. It centres stickersTab in menuScroll, clears edit mode on
 * both tracked stickers, then calls showStickerCategories.
 */
package com.lorlarex.photoeditor;

import android.view.View;

final class ColorsView$12 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$12(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Centres stickersTab in menuScroll: left 500, menuScroll width 600, stickersTab
                // width 80 gives 500-300+40=240, with integer halves.
                colorsView.layoutOffset = colorsView.stickersTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.stickersTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
                // Each sticker is checked for null separately, so either one may be unset when
                // this tab is clicked.
                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }
                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }

                // Runs last, after both stickers have left edit mode.
                colorsView.showStickerCategories();
            }

}
