// Stand-in for the colour-picker library that the app was built with, which no registry serves:
// the builder of the colour-picker dialog. a_3 builds the dialog, b_3 is the picker view in it,
// and c_3 adds a hex field under the picker.
package com.a.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.a.a.c_2;
import com.a.a.d;

public class b {
    public final AlertDialog.Builder a_3;
    public final c_2 b_3;
    public boolean c_3;

    public b(Context context) {
        a_3 = new AlertDialog.Builder(context);
        b_3 = new c_2(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** The title. */
    public b a(String title) {
        a_3.setTitle(title);
        return this;
    }

    /** The colour that the picker starts from. */
    public b a(int color) {
        b_3.setColor(color, false);
        return this;
    }

    /** The wheel type. */
    public b b(c_2.a type) {
        b_3.type = type;
        return this;
    }

    /** Takes the builder's defaults; the picker has no other option to set here. */
    public b a() {
        return this;
    }

    /** A listener called with each colour that the user chooses. */
    public b a(d listener) {
        b_3.c_3.add(listener);
        return this;
    }

    /** The ok button, which passes the chosen colour to listener. */
    public b a(String text, final a listener) {
        a_3.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(b_3.getColor());
            }
        });
        return this;
    }

    /** The cancel button. */
    public b a(String text, DialogInterface.OnClickListener listener) {
        a_3.setNegativeButton(text, listener);
        return this;
    }

    /** Builds the dialog: the picker and, with c_3 set, the hex field under it. */
    public AlertDialog b() {
        Context context = a_3.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        layout.addView(b_3, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        if (c_3) {
            EditText editText = new EditText(context);
            b_3.setEditText(editText);
            layout.addView(editText);
        }
        a_3.setView(layout);
        return a_3.create();
    }
}
