/*
 * Overlay listener with fewer side effects than ColorsView$16. Delete only removes the overlay,
 * edit clears both tracked stickers and makes the touched one lastSticker, and bring-to-top
 * reorders stickerViews without touching any panel.
 */
package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.StickerView;

import java.util.ArrayList;

final class ColorsView$36 implements StickerView.OperationListener {
    final ColorsView colorsView;
    final StickerView overlay;
    ColorsView$36(ColorsView colorsView, StickerView overlay) {
        this.colorsView=colorsView;
        this.overlay = overlay;
    }

    @Override
    public final void onDeleteClick() {
                ColorsView.stickerViews.remove(this.overlay);
                ((ViewGroup)ColorsView.backImage.getParent()).removeView(this.overlay);
            }

    @Override
    public final void onEdit(final StickerView stickerView) {
                if (ColorsView.activeSticker != null) {
                    ColorsView.activeSticker.setInEdit(false);
                }
                if (ColorsView.lastSticker != null) {
                    ColorsView.lastSticker.setInEdit(false);
                }
                // Unlike ColorsView$16, this updates lastSticker and leaves activeSticker out of
                // edit mode.
                ColorsView.lastSticker = stickerView;
                ColorsView.lastSticker.setInEdit(true);
            }

    @Override
    public final void onTop(final StickerView overlay) {
        final ArrayList<View> s = ColorsView.stickerViews;
        final int index = s.indexOf(overlay);
        if (index != s.size() - 1) {
            // This inserts at size()-1 after the removal, i.e. second to last, e.g. [A,B,C,D] with
            // A gives [B,C,A,D].
            s.add(s.size() - 1, s.remove(index));
        }
    }

}
