package com.lorlarex.photoeditor;

import android.content.DialogInterface;

/**
 * Cancel of the background colour picker: the dialog closes and the background stays as it was.
 */
final class ColorsView$34$1 implements DialogInterface.OnClickListener {
    final ColorsView$34 outer;

    ColorsView$34$1(ColorsView$34 outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
