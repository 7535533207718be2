/*
 * Handles delete, edit and bring-to-top events for one sticker overlay. Delete drops the overlay
 * from stickerViews and its parent and hides the lock and scroll panels. Edit hands edit mode from
 * activeSticker to the touched sticker. Bring-to-top moves a sticker to the end of stickerViews
 * and shows the sticker panels.
 */
package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.StickerView;

import java.util.ArrayList;

final class ColorsView$16 implements StickerView.OperationListener {
    final ColorsView colorsView;
    final StickerView overlay;
    ColorsView$16(ColorsView colorsView, StickerView overlay) {
        this.colorsView=colorsView;
        this.overlay = overlay;
    }

    @Override
    public final void onDeleteClick() {
                // Removes the overlay given at construction, not a parameter, from both
                // stickerViews and backImage's parent.
                ColorsView.stickerViews.remove(this.overlay);
                ((ViewGroup)ColorsView.backImage.getParent()).removeView(this.overlay);
                ColorsView.lockIcon.setVisibility(View.GONE);
                ColorsView.stickLockLayout.setVisibility(View.GONE);
                ColorsView.scrollView2.setVisibility(View.GONE);
                ColorsView.scrollView3.setVisibility(View.INVISIBLE);
            }

    @Override
    public final void onEdit(final StickerView stickerView) {
                // lastSticker only loses edit mode here; it is not reassigned.
                if (ColorsView.lastSticker != null) {
                    ColorsView.lastSticker.setInEdit(false);
                }
                // activeSticker is dereferenced without a null check, so it must already be set
                // when onEdit fires.
                ColorsView.activeSticker.setInEdit(false);
                ColorsView.activeSticker = stickerView;
                ColorsView.activeSticker.setInEdit(true);
    }

    @Override
    public final void onTop(final StickerView overlay) {
        final ArrayList<View> s = ColorsView.stickerViews;
        // An overlay that is already at the end returns early, so the panels below change only
        // when the order changes.
        final int index = s.indexOf(overlay);
        if (index == s.size() - 1) {
            return;
        }
        // Moves overlay to the end of stickerViews: [A,B,C] with A gives [B,C,A].
        final StickerView moved = (StickerView) s.remove(index);
        s.add(s.size(), (View) moved);
        ColorsView.seekBarLayout.setVisibility(View.VISIBLE);
        ColorsView.scrollView2.setVisibility(View.VISIBLE);
        ColorsView.scrollView4.setVisibility(View.INVISIBLE);
        ColorsView.stickLockLayout.setVisibility(View.VISIBLE);
        ColorsView.scrollView3.setVisibility(View.INVISIBLE);
    }

}
