package com.lorlarex.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.view.b;

import java.util.ArrayList;

final class ColorsView$36 implements b.a {
    final ColorsView colorsView;
    final b overlay;
    ColorsView$36(ColorsView colorsView12, b b) {
        this.colorsView=colorsView12;
        this.overlay = b;
    }

    @Override
    public final void a() {
                ColorsView.s.remove(this.overlay);
                ((ViewGroup)ColorsView.f.getParent()).removeView((View)this.overlay);
            }

    @Override
    public final void a(final b q) {
                if (ColorsView.r != null) {
                    ColorsView.r.setInEdit(false);
                }
                ColorsView.q = q;
                ColorsView.q.setInEdit(true);
            }

    @Override
    public final void b(final b overlay) {
        final ArrayList<View> s = ColorsView.s;
        final int index = s.indexOf(overlay);
        // s.size()-1 is read before remove, so the item lands at the end: [A,B,C] with A gives
        // [B,C,A].
        if (index != s.size() - 1) {
            s.add(s.size() - 1, s.remove(index));
        }
    }

}
