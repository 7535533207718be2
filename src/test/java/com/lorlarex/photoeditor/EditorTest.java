package com.lorlarex.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorlarex.data.AppState;
import com.lorlarex.view.StickerView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/** Opens ColorsView on a photo, as EditImage does, and works its views as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTest {
    ColorsView editor;

    ColorsView open() {
        return open(null);
    }

    /** Opens ColorsView with sticker, if not null, pending in AppState.stickerBitmap. */
    ColorsView open(Bitmap sticker) {
        AppState.personBitmap = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        AppState.personBitmap.eraseColor(0xFFFF5722);
        AppState.stickerBitmap = sticker;
        AppState.selectedBackground = null;
        AppState.backgroundBitmap = null;
        AppState.showBackgroundPanel = 0;
        ColorsView.activeSticker = null;
        ColorsView.lastSticker = null;
        // As for a user who has granted them before, so that the editor opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
        editor = Robolectric.buildActivity(ColorsView.class).setup().get();
        idle();
        return editor;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return editor.findViewById(id);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Sends a touch to view; xy holds x and y of each finger, in the view's own pixels. */
    static boolean touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        return view.dispatchTouchEvent(event);
    }

    /** The first view of the given type in the tree under root, or null. */
    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean inEdit(StickerView sticker) throws Exception {
        return (Boolean) field(sticker, "inEdit");
    }

    /** The value of a private field, read as the view draws it. */
    static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** Two fingers put down at from (x0, y0, x1, y1), moved to each of to, and lifted. */
    static void twoFingers(View view, float[] from, float[]... to) {
        touch(view, MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from);
        for (float[] xy : to) {
            touch(view, MotionEvent.ACTION_MOVE, xy);
        }
        float[] last = to[to.length - 1];
        touch(view, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, last);
        touch(view, MotionEvent.ACTION_UP, last[0], last[1]);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Bitmap shot(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
