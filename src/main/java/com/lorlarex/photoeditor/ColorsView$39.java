package com.lorlarex.photoeditor;

import android.graphics.Bitmap;
import android.view.View;

final class ColorsView$39 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$39(ColorsView colorsViews15) {
        this.colorsView=colorsViews15;
    }

    @Override
    public final void onClick(View view) {
                colorsView.D = colorsView.aV.getLeft() - colorsView.bq.getWidth() / 2 + colorsView.aV.getWidth() / 2;
                colorsView.bq.smoothScrollTo(colorsView.D, 0);
                if (colorsView.r != null) {
                    colorsView.r.setInEdit(false);
                }
                if (colorsView.q != null) {
                    colorsView.q.setInEdit(false);
                }
                // a() runs before the capture, so the snapshot of aQ follows it.
                colorsView.a();
                colorsView.aQ.setDrawingCacheEnabled(true);
                colorsView.aQ.buildDrawingCache();
                // The copy is taken from the cache before destroyDrawingCache releases it.
                final Bitmap drawingCache = colorsView.aQ.getDrawingCache();
                com.lorlarex.d.a.i = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                colorsView.aQ.destroyDrawingCache();
                // H and b are cleared only after i holds the new snapshot.
                com.lorlarex.d.a.H = null;
                com.lorlarex.d.a.b = null;
            }

}
