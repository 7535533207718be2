/*
 * Handles delete, edit and bring-to-top events for one sticker overlay captured at construction.
 * Delete drops the overlay from stickerViews and from backImage's parent and hides the sticker
 * panels. Edit hands edit mode to the touched sticker, and bring-to-top moves a sticker last in
 * stickerViews and shows the sticker panels.
 */
package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.StickerView;

import java.util.ArrayList;

final class ColorsView$17 implements StickerView.OperationListener {
    final ColorsView colorsView;
    final StickerView overlay;
    ColorsView$17(ColorsView colorsView, StickerView overlay) {
        this.colorsView=colorsView;
        this.overlay = overlay;
    }

    @Override
    public final void onDeleteClick() {
                // Unlike ColorsView$16, lockIcon keeps its visibility here.
                ColorsView.stickerViews.remove(this.overlay);
                ((ViewGroup)ColorsView.backImage.getParent()).removeView(this.overlay);
                ColorsView.stickLockLayout.setVisibility(View.GONE);
                ColorsView.scrollView2.setVisibility(View.GONE);
                ColorsView.scrollView3.setVisibility(View.INVISIBLE);
            }

    @Override
    public final void onEdit(final StickerView stickerView) {
                if (ColorsView.lastSticker != null) {
                    ColorsView.lastSticker.setInEdit(false);
                }
                // There is no null check on activeSticker, so edit events assume it was set
                // earlier.
                ColorsView.activeSticker.setInEdit(false);
                ColorsView.activeSticker = stickerView;
                ColorsView.activeSticker.setInEdit(true);
            }

    @Override
    public final void onTop(final StickerView overlay) {
        final ArrayList<View> s = ColorsView.stickerViews;
        final int index = s.indexOf(overlay);
        // Returning early when the sticker is already last skips both the move and the panel
        // changes.
        if (index == s.size() - 1) {
            return;
        }
        final StickerView moved = (StickerView) s.remove(index);
        // Appending at size() after the removal puts the sticker last, e.g. [A,B,C] with B gives
        // [A,C,B].
        s.add(s.size(), (View) moved);
        ColorsView.seekBarLayout.setVisibility(View.VISIBLE);
        ColorsView.scrollView2.setVisibility(View.VISIBLE);
        ColorsView.scrollView4.setVisibility(View.INVISIBLE);
        ColorsView.stickLockLayout.setVisibility(View.VISIBLE);
        // Here scrollView3 becomes GONE, where ColorsView$16 makes it INVISIBLE.
        ColorsView.scrollView3.setVisibility(View.GONE);

    }

}
