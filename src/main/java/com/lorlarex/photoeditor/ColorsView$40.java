package com.lorlarex.photoeditor;

import android.graphics.BitmapFactory;
import android.view.View;

import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$40 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$40(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                // Centres noneBgTab in menuScroll before the reset below.
                colorsView.layoutOffset = colorsView.noneBgTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.noneBgTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }
                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }
                // bgLockLayout becomes GONE and scrollView3 INVISIBLE, so only scrollView3 keeps
                // its space.
                ColorsView.bgLockLayout.setVisibility(View.GONE);
                ColorsView.scrollView3.setVisibility(View.INVISIBLE);
                // Decoded on every click; transparentBitmap keeps this bitmap, also shown as
                // effectImage's image and background.
                colorsView.transparentBitmap = BitmapFactory.decodeResource(colorsView.getResources(), R.drawable.none1);
                ColorsView.effectImage.setImageBitmap(colorsView.transparentBitmap);
                ColorsView.effectImage.setBackgroundResource(R.drawable.none1);
            }
    
}
