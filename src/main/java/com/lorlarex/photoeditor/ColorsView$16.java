package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.b;

import java.util.ArrayList;

final class ColorsView$16 implements b.a {
    final ColorsView colorsView;
    final b overlay;
    ColorsView$16(ColorsView colorsView9, b b) {
        this.colorsView=colorsView9;
        this.overlay = b;
    }

    @Override
    public final void a() {
                // Removes the overlay given at construction, not a parameter, from both s and f's
                // parent.
                ColorsView.s.remove(this.overlay);
                ((ViewGroup)ColorsView.f.getParent()).removeView((View)this.overlay);
                ColorsView.h.setVisibility(View.GONE);
                ColorsView.b_3.setVisibility(View.GONE);
                ColorsView.l.setVisibility(View.GONE);
                ColorsView.k.setVisibility(View.INVISIBLE);
            }

    @Override
    public final void a(final b r) {
                if (ColorsView.q != null) {
                    ColorsView.q.setInEdit(false);
                }
                ColorsView.r.setInEdit(false);
                ColorsView.r = r;
                ColorsView.r.setInEdit(true);
    }

    @Override
    public final void b(final b overlay) {
        final ArrayList<View> s = ColorsView.s;
        final int index = s.indexOf(overlay);
        // Already last: nothing moves and no visibility changes.
        if (index == s.size() - 1) {
            return;
        }
        // Moves overlay to the end of s: [A,B,C] with A gives [B,C,A].
        final b moved = (b) s.remove(index);
        s.add(s.size(), (View) moved);
        ColorsView.j.setVisibility(View.VISIBLE);
        ColorsView.l.setVisibility(View.VISIBLE);
        ColorsView.m.setVisibility(View.INVISIBLE);
        ColorsView.b_3.setVisibility(View.VISIBLE);
        ColorsView.k.setVisibility(View.INVISIBLE);
    }

}
