/*
 * Click handler for the background colour tab. It centres bgColorTab in menuScroll, clears edit
 * mode on both stickers, sets flag and hides the seek bar, scroll and lock panels. It then builds
 * and shows a colour dialog titled from R.string.color_dialog_title and given backgroundColor,
 * with ok and cancel buttons and listeners from ColorsView$34$1 to ColorsView$34$4.
 */
package com.lorlarex.photoeditor;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.a.a.a.b;
import com.a.a.c_2;
import com.picmaster.mensuit.suitmaster.R;

final class ColorsView$34 implements View.OnClickListener {
    final ColorsView colorsView;
    ColorsView$34(ColorsView colorsView) {
        this.colorsView=colorsView;
    }
    @Override
    @SuppressLint({ "ResourceType" })
    public final void onClick(final View view) {



                // Centres bgColorTab in menuScroll before the dialog opens.
                colorsView.layoutOffset = colorsView.bgColorTab.getLeft() - colorsView.menuScroll.getWidth() / 2 + colorsView.bgColorTab.getWidth() / 2;
                colorsView.menuScroll.smoothScrollTo(colorsView.layoutOffset, 0);

                if (colorsView.activeSticker != null) {
                    colorsView.activeSticker.setInEdit(false);
                }
                if (colorsView.lastSticker != null) {
                    colorsView.lastSticker.setInEdit(false);
                }

        // flag stays true and these five views stay hidden after this click; this handler never
        // restores them.
        ColorsView.flag = true;
                // The panels are hidden before the dialog is built, so they are already off screen
                // while it shows.
                ColorsView.seekBarLayout.setVisibility(View.INVISIBLE);
                ColorsView.scrollView3.setVisibility(View.INVISIBLE);
                ColorsView.scrollView4.setVisibility(View.INVISIBLE);
                ColorsView.scrollView2.setVisibility(View.INVISIBLE);
                ColorsView.bgLockLayout.setVisibility(View.INVISIBLE);
                b builder = new b(colorsView);
                builder.a_3.setTitle(R.string.color_dialog_title);
                final b styledBuilder = builder.a(colorsView.backgroundColor).b(c_2.a.b);
                final b dialogBuilder = styledBuilder.a();

                    dialogBuilder.b_3.c_3.add(new ColorsView$34$4(this));

                    // ok reaches applyBackgroundColor through ColorsView$34$2 with the chosen int;
                    // cancel goes to ColorsView$34$1.
                    final b buttonsBuilder = dialogBuilder.a(new ColorsView$34$3(this)).a("ok", new ColorsView$34$2(this)).a("cancel", new ColorsView$34$1(this));
                buttonsBuilder.c_3 = true;
                // The colour edit text colour is android.R.color.holo_blue_bright, resolved
                // against colorsView through ContextCompat.
                buttonsBuilder.b_3.setColorEditTextColor(ContextCompat.getColor(colorsView, android.R.color.holo_blue_bright));

                    // The dialog is built and shown only after the listeners, buttons and text
                    // colour have been set on the builder.
                    buttonsBuilder.b().show();

    }

}
