// Stand-in for the colour-picker library that the app was built with, which no registry serves:
// the picker view. It draws a colour wheel, hue around and saturation outwards; a touch chooses the
// colour under the finger, marked by a dot filled with it. With a hex field joined to it, the field
// shows the chosen colour, and a colour typed there is chosen.
package com.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class c_2 extends View {
    /** The wheel types; both draw the same wheel here. */
    public enum a {a, b}

    public final ArrayList<d> c_3 = new ArrayList<>();
    public a type = a.a;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int editTextColor = Color.BLACK;
    private EditText editText;

    public c_2(Context context) {
        super(context);
    }

    public void setColorEditTextColor(int color) {
        editTextColor = color;
        if (editText != null) {
            editText.setTextColor(color);
        }
    }

    public int getColor() {
        return color;
    }

    /** Chooses color; fromUser also tells the listeners. The hex field follows unless it gave the colour. */
    public void setColor(int color, boolean fromUser) {
        this.color = color;
        if (editText != null && !editText.isFocused()) {
            editText.setText(String.format("#%08X", color));
        }
        if (fromUser) {
            for (d listener : c_3) {
                listener.a(color);
            }
        }
        invalidate();
    }

    /** Joins a hex field to the picker: it shows the chosen colour, and a valid colour typed there is chosen. */
    public void setEditText(final EditText editText) {
        this.editText = editText;
        editText.setTextColor(editTextColor);
        editText.setText(String.format("#%08X", color));
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (editText.isFocused()) {
                    try {
                        setColor(Color.parseColor(s.toString().trim()), true);
                    } catch (IllegalArgumentException notAColourYet) {
                        // Left as it is until the field holds a whole colour.
                    }
                }
            }
        });
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) {
            return;
        }
        Shader hues = new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
                Color.BLUE, Color.MAGENTA, Color.RED}, null);
        Shader white = new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) Math.cos(angle) * hsv[1] * r, y = cy + (float) Math.sin(angle) * hsv[1] * r;
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, 14, paint);
        paint.setColor(color);
        canvas.drawCircle(x, y, 11, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        if (editText != null) {
            editText.clearFocus();
        }
        setColor(Color.HSVToColor(new float[]{hue, saturation, 1f}), true);
        return true;
    }
}
