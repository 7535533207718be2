/*
 * Click handler for the photo lock icon. Each click flips photoLockToggle between 0 and 1 and
 * swaps lockIcon's image. It also gives backImage a new touch listener: ColorsView$3 when locking,
 * ImageTouchListener when unlocking.
 */
package com.lorlarex.photoeditor;

import android.view.View;

import com.lorlarex.touch.ImageTouchListener;
import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$4 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$4(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    public final void onClick(final View view) {
        // photoLockToggle is the toggle and photoLocked always ends equal to it.
        if (colorsView.photoLockToggle == 0) {
            ColorsView.lockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
            colorsView.photoLocked = 1;
            ColorsView.backImage.setOnTouchListener(new ColorsView$3(colorsView));
            colorsView.photoLockToggle = 1;
        } else {
            colorsView.photoLocked = 0;
            colorsView.photoLockToggle = 0;
            ColorsView.lockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
            // Unlocking also resets backgroundUnlocked to 0; the check only skips a write that
            // would change nothing.
            if (colorsView.backgroundUnlocked != 0) {
                colorsView.backgroundUnlocked = 0;
            }
            ColorsView.backImage.setOnTouchListener(new ImageTouchListener());
        }
    }

}
