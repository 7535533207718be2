/*
 * Click handler for the backgrounds tab. It centres backgroundsTab in menuScroll, clears edit mode
 * on activeSticker and lastSticker, and starts SelectBackgroundActivity with lastIndex passed as
 * extras.
 */
package com.lorlarex.photoeditor;

import android.content.Intent;
import android.view.View;

final class ColorsView$23 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$23(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
        // Centres backgroundsTab in menuScroll, e.g. left 200, menuScroll width 400,
        // backgroundsTab width 60 gives 200-200+30=30.
        colorsView.layoutOffset = colorsView.backgroundsTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.backgroundsTab.getWidth() / 2;
        colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
        // Both stickers leave edit mode before the new activity starts.
        if (colorsView.activeSticker != null) {
            colorsView.activeSticker.setInEdit(false);
        }
        if (colorsView.lastSticker != null) {
            colorsView.lastSticker.setInEdit(false);
        }
        // Both extras carry the same value lastIndex.
        Intent intent = new Intent(colorsView, SelectBackgroundActivity.class);
        intent.putExtra("bgcatId", colorsView.lastIndex);
        intent.putExtra("bgcatonineId", colorsView.lastIndex);
        // Launched with startActivity rather than for a result, so nothing here reads a choice
        // back.
        colorsView.startActivity(intent);
    }

}
