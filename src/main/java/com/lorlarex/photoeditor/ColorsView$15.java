package com.lorlarex.photoeditor;

import com.lorlarex.adapter.ImageAdapter;

final class ColorsView$15 implements ImageAdapter.OnItemClickListener {
    final ColorsView colorsView;
    ColorsView$15(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    @Override
    public final void onItemClick(final int resId) {
                // gridDialog is dismissed before the chosen resId is passed on.
                colorsView.gridDialog.dismiss();
                colorsView.addResourceSticker(resId);
            }

}
