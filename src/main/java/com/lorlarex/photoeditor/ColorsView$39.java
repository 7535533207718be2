/*
 * Save-tab click handler. It centres saveTab in menuScroll, clears edit mode on both stickers and
 * calls saveImage. It then takes firstLayout's drawing cache into AppState.personBitmap and clears
 * the stored sticker bitmap and background.
 */
package com.lorlarex.photoeditor;

import android.graphics.Bitmap;
import android.view.View;

final class ColorsView$39 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$39(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Centres saveTab, e.g. left 400, menuScroll width 300, saveTab width 50 gives
                // 400-150+25=275.
                colorsView.layoutOffset = colorsView.saveTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.saveTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }
                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }
                // saveImage() runs before the capture, so the snapshot of firstLayout follows it.
                colorsView.saveImage();
                // Enabling and building the cache lets getDrawingCache return a bitmap of
                // firstLayout's current drawing.
                colorsView.firstLayout.setDrawingCacheEnabled(true);
                colorsView.firstLayout.buildDrawingCache();
                final Bitmap drawingCache = colorsView.firstLayout.getDrawingCache();
                com.lorlarex.data.AppState.personBitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                // The cache is released right after personBitmap is taken from it.
                colorsView.firstLayout.destroyDrawingCache();
                // stickerBitmap and selectedBackground are cleared only after personBitmap holds
                // the new snapshot.
                com.lorlarex.data.AppState.stickerBitmap = null;
                com.lorlarex.data.AppState.selectedBackground = null;
            }

}
