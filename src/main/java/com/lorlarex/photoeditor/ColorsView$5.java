/*
 * Click handler for the background lock icon that flips backgroundUnlocked between 0 and 1.
 * Unlocking shows the open icon, sets photoLockToggle to 1 and gives effectImage an
 * EffectTouchListener. Locking shows the closed icon, sets photoLockToggle to 0, removes
 * effectImage's listener, and gives backImage a new listener chosen by photoLocked.
 */
package com.lorlarex.photoeditor;

import android.view.View;

import com.lorlarex.touch.EffectTouchListener;
import com.lorlarex.touch.ImageTouchListener;
import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$5 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$5(ColorsView colorsView) {
        this.colorsView=colorsView;
    }

    public final void onClick(final View view) {
        // With backgroundUnlocked==0 both photoLocked branches behave the same, unlocking
        // effectImage and setting photoLockToggle=1.
        if (colorsView.photoLocked == 1) {
            if (colorsView.backgroundUnlocked == 0) {
                ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                // photoLockToggle is shared with ColorsView$4, so this write decides what that
                // handler's next click does: a value of 1 makes it unlock the photo.
                colorsView.photoLockToggle = 1;
                ColorsView.effectImage.setOnTouchListener(new EffectTouchListener());
                colorsView.backgroundUnlocked = 1;
            } else {
                colorsView.backgroundUnlocked = 0;
                ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                colorsView.photoLockToggle = 0;
                // Passing null clears effectImage's touch listener.
                ColorsView.effectImage.setOnTouchListener(null);
                // With photoLocked==1, backImage gets a new ColorsView$3; otherwise a new
                // ImageTouchListener.
                ColorsView.backImage.setOnTouchListener(new ColorsView$3(colorsView));
            }
        } else if (colorsView.backgroundUnlocked == 0) {
            ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
            colorsView.photoLockToggle = 1;
            ColorsView.effectImage.setOnTouchListener(new EffectTouchListener());
            colorsView.backgroundUnlocked = 1;
        } else {
            colorsView.backgroundUnlocked = 0;
            ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
            colorsView.photoLockToggle = 0;
            ColorsView.effectImage.setOnTouchListener(null);
            ColorsView.backImage.setOnTouchListener(new ImageTouchListener());
        }
    }
    
}
