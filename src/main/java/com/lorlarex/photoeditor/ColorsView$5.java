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
        // With w==0 both y branches behave the same, unlocking e and setting z=1.
        if (colorsView.photoLocked == 1) {
            if (colorsView.backgroundUnlocked == 0) {
                ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                colorsView.photoLockToggle = 1;
                ColorsView.effectImage.setOnTouchListener(new EffectTouchListener());
                colorsView.backgroundUnlocked = 1;
            } else {
                colorsView.backgroundUnlocked = 0;
                ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                colorsView.photoLockToggle = 0;
                ColorsView.effectImage.setOnTouchListener(null);
                // With y==1, i gets a new c listener; otherwise f gets a new b listener.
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
