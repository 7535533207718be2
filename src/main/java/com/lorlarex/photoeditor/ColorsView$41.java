/*
 * Flip-tab click handler. It centres flipTab in menuScroll, clears edit mode on both stickers, and
 * mirrors backImage's bitmap horizontally. The result becomes both AppState.personBitmap and
 * backImage's image.
 */
package com.lorlarex.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class ColorsView$41 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$41(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onClick(View view) {
                colorsView.layoutOffset = colorsView.flipTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.flipTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);
                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }
                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }
                final Matrix matrix = new Matrix();
                // Scale -1 on x with 1 on y mirrors left to right; the mapped bounds keep their
                // size, so a 300x400 image stays 300x400.
                matrix.postScale(-1.0f, 1.0f);
                // backImage's drawable must be a BitmapDrawable or this cast throws.
                final Bitmap bitmap = ((BitmapDrawable)ColorsView.backImage.getDrawable()).getBitmap();
                // The final argument true turns on bitmap filtering for the transform.
                final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The flipped bitmap replaces both AppState.personBitmap and backImage's image.
                com.lorlarex.data.AppState.personBitmap = bitmap2;
                ColorsView.backImage.setImageBitmap(bitmap2);
            }
    
}
