package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.b;

import java.util.ArrayList;

final class ColorsView$17 implements b.a {
    final ColorsView colorsView;
    final b overlay;
    ColorsView$17(ColorsView colorsView10, b b) {
        this.colorsView=colorsView10;
        this.overlay = b;
    }

    @Override
    public final void a() {
                // Unlike ColorsView$16, h keeps its visibility here.
                ColorsView.s.remove(this.overlay);
                ((ViewGroup)ColorsView.f.getParent()).removeView((View)this.overlay);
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
        // An overlay already last returns before any visibility change.
        if (index == s.size() - 1) {
            return;
        }
        // [A,B,C] with B becomes [A,C,B].
        final b moved = (b) s.remove(index);
        s.add(s.size(), (View) moved);
        ColorsView.j.setVisibility(View.VISIBLE);
        ColorsView.l.setVisibility(View.VISIBLE);
        ColorsView.m.setVisibility(View.INVISIBLE);
        ColorsView.b_3.setVisibility(View.VISIBLE);
        // Here k becomes GONE, where ColorsView$16 makes it INVISIBLE.
        ColorsView.k.setVisibility(View.GONE);

    }

}
