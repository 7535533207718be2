/*
 * Runs the editor screen where the photo from AppState.personBitmap (backImage) sits over a
 * background (effectImage), inside a container that also takes sticker views. onCreate reads
 * one-shot flags and bitmaps from AppState to pick the background, an initial sticker and which
 * bottom panels show, then wires the menu tabs. Those tabs switch among three panels: scrollView2
 * goes with the sticker lock bar, scrollView3 with the background lock bar and scrollView4 with
 * the colour tabs. Stickers come from resource grids, from AppState.stickerBitmap, or from text
 * drawn in the text-editor dialog and cropped to its visible pixels; each is tracked in
 * stickerViews and handed edit mode through activeSticker. Seek bars drive background blur and
 * sticker or photo opacity, and saveImage writes the composed layout to storage and opens
 * ShareImageActivity.
 */
package com.lorlarex.photoeditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.c_2;
import com.lorlarex.adapter.FontStyleAdapter;
import com.lorlarex.adapter.ImageAdapter;
import com.lorlarex.adapter.PatternAdapter;
import com.lorlarex.adapter.StickerCategoryAdapter;
import com.lorlarex.data.AppState;
import com.lorlarex.gesture.MoveGestureDetector;
import com.lorlarex.gesture.RotateGestureDetector;
import com.lorlarex.gesture.ShoveGestureDetector;
import com.lorlarex.touch.EffectTouchListener;
import com.lorlarex.touch.ImageTouchListener;
import com.lorlarex.utils.FrameData;
import com.lorlarex.utils.PermissionUtils;
import com.lorlarex.view.StickerView;
import com.picmaster.mensuit.suitmaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ColorsView extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * Bitmap of the most recent text sticker, set by the text editor's save button. The
     * background, close, none and lock tabs reset it to null, and the erase tab checks it for
     * null.
     */
    public static Bitmap snapshot;

    public static boolean flag;
    /**
     * Display size in pixels, filled in by onCreate from the default display's metrics.
     */
    static int screenHeight, screenWidth;
    /**
     * Shared across instances; showStickerCategories cancels it when AppState.progressShown is 1,
     * so whoever sets that flag must also have assigned this dialog.
     */
    public static Dialog progressDialog;
    /**
     * Lock bars shown beside the background panel (scrollView3) and the sticker panel
     * (scrollView2). closeTab tests stickLockLayout's visibility to choose between returning to
     * the menu and asking to exit.
     */
    public static LinearLayout bgLockLayout, stickLockLayout;
    public static StickerView lastSticker;
    /**
     * The sticker in edit mode. setActiveSticker and each sticker's onEdit callback clear edit
     * mode on it and on lastSticker before switching, so picking a new sticker takes edit mode
     * away from the previous one.
     */
    public static StickerView activeSticker;
    /**
     * Every sticker view added to canvasContainer. Each sticker's delete callback removes it from
     * both this list and the container, which keeps the two in step. onCreate replaces the list,
     * so stickers from an earlier instance are no longer tracked here.
     */
    public static ArrayList<View> stickerViews;
    public static ScrollView scrollView3;
    public static ScrollView scrollView4;
    public static ImageView effectImage;
    public static ImageView lockIcon, bgLockIcon;
    public static ImageView backImage;
    public static RelativeLayout saveLayout;
    public static SeekBar blurSeekBar;
    public static RelativeLayout seekBarLayout;
    public static ScrollView scrollView2;
    /**
     * Reused by captureView: each call replaces both fields, so a bitmap already returned stays
     * usable but the field points only at the latest capture.
     */
    private static Bitmap measureBitmap;
    private static Canvas measureCanvas;
    /**
     * The activity itself, kept final so anonymous listeners and dialogs can use it as their
     * context.
     */
    final Context context = this;
    public TextView mainText;
    public Typeface typeface;
    /**
     * Nineteen font file names, handed to a new FontStyleAdapter each time the style panel's guard
     * passes.
     */
    public String[] fontNames;
    /**
     * Eleven drawable ids, plain first, handed to a new PatternAdapter each time the pattern
     * panel's guard passes.
     */
    public int[] patternIds;
    PatternAdapter patternAdapter;
    FontStyleAdapter fontStyleAdapter;
    LinearLayout backgroundsTab;
    LinearLayout bgColorTab;
    LinearLayout flipTab;
    LinearLayout noneBgTab;
    ImageAdapter imageAdapter;
    SeekBar opacitySeekBar;
    private SeekBar imageOpacitySeekBar;
    private LinearLayout suitTab;
    private LinearLayout closeTab;
    private LinearLayout eraseTab;
    LinearLayout namesBackTab;
    LinearLayout saveTab;
    LinearLayout stickersTab;
    LinearLayout textTab;
    AlertDialog.Builder alertBuilder;
    HorizontalScrollView menuScroll;
    LinearLayout firstLayout;
    ImageView suitImage;
    /**
     * Parent of backImage, found in onCreate. Every sticker is added to it at full size, and a
     * sticker's onTop callback brings it to the front within this group.
     */
    ViewGroup canvasContainer;
    /**
     * Holds the transclr drawable that applyBackgroundColor sets as effectImage's image.
     */
    Bitmap transparentBitmap;
    Dialog namesDialog;
    Dialog gridDialog;
    TextView namesTitle;
    ImageView doneButton;
    ImageView saveButton;
    RecyclerView namesList;
    StickerCategoryAdapter stickerAdapter;
    RecyclerView recyclerView;
    /**
     * Name of the last category tapped, used as the grid dialog's title.
     */
    String selectedCategory;
    /**
     * Intrinsic size of backImage's drawable, read once in onCreate to place imageMatrix.
     */
    int drawableWidth;
    int drawableHeight;
    int layoutOffset;
    /**
     * Built in onCreate; their listeners update scaleFactor, rotation, translateX/translateY and
     * alpha.
     */
    ScaleGestureDetector scaleDetector;
    RotateGestureDetector rotateDetector;
    MoveGestureDetector moveDetector;
    ShoveGestureDetector alphaDetector;
    /** 1 while the background image is unlocked, so that it can be dragged. */
    int backgroundUnlocked;
    /** 1 while the photo is locked, so that its touches go to the gesture detectors. */
    int photoLocked;
    /** The lock icon's toggle: 1 after the click that locked the photo. */
    int photoLockToggle;
    /**
     * Latest output of blurListener, replaced on every change of the blur bar.
     */
    private Bitmap blurredBitmap;

    /**
     * Fills only the two lookup arrays; views are bound later in onCreate.
     */
    public ColorsView() {
        this.fontNames = new String[]{
                "font1.ttf",
                "font2.ttf",
                "font3.ttf",
                "font4.TTF",
                "font5.ttf",
                "font6.TTF",
                "font7.ttf",
                "font8.ttf",
                "font9.ttf",
                "font10.TTF",
                "font11.ttf",
                "font12.ttf",
                "font14.TTF",
                "font16.TTF",
                "font17.ttf",
                "font18.ttf",
                "font19.ttf",
                "font20.ttf",
                "font21.ttf"};
        this.patternIds = new int[]{
                R.drawable.plain,
                R.drawable.pattern_01,
                R.drawable.pattern_02,
                R.drawable.pattern_03,
                R.drawable.pattern_04,
                R.drawable.pattern_05,
                R.drawable.pattern_06,
                R.drawable.pattern_07,
                R.drawable.pattern_08,
                R.drawable.pattern_09,
                R.drawable.pattern_10};
    }

    /**
     * Finds the bounding box of pixels whose alpha is above zero and returns that region as a new
     * bitmap. Starting top and left at the size and bottom and right at -1 lets the first visible
     * pixel set all four. Example: in a 10x10 bitmap whose only visible pixels are (2,3) and
     * (5,7), left=2, right=5, top=3 and bottom=7, so the crop is 4 wide and 5 high starting at
     * (2,3). Every pixel is read through getPixel, so cost grows with width times height.
     */
    static Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = height;
        int bottom = -1;
        int left = width;
        int right = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting the ARGB int right by 24 and masking with 255 yields the alpha byte, 0
                // to 255.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {   // pixel is not 100% transparent
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        // The box is still inverted when no pixel had alpha above zero, which covers a fully
        // transparent bitmap.
        if (bottom < top || right < left) {
            return null; // no data on the bitmap
        }
        // One is added to each span because right and bottom are inclusive pixel indices.
        return Bitmap.createBitmap(bitmap,left,top,right - left + 1, bottom - top + 1);
    }

    /**
     * Blurs by repeated eight-neighbour averaging over a copy of the pixels, then builds a new
     * bitmap in the source's config. Example: radius 10 runs passes at distances 10, 5, 2 and 1,
     * while radius 0 runs none and returns an unchanged copy. Output alpha is forced to 255, so
     * transparency in the source is lost inside the averaged area.
     */
    public static Bitmap blurBitmap(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();

        // Averaging writes back into this same array, so within one pass a pixel already reads the
        // new values of neighbours above it and to its left.
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);

        // Each pass averages the eight neighbours at distance i, halving i every pass
        for (int i = radius; i > 0; i /= 2) {
            // Pixels closer than i to an edge keep their values in this pass; since the last pass
            // uses i=1, the outermost ring is left as it was whenever radius is at least 1.
            for (int y = i; y < h - i; y++) {
                for (int x = i; x < w - i; x++) {
                    int p1 = pixels[x - i + (y - i) * w];
                    int p2 = pixels[x + i + (y - i) * w];
                    int p3 = pixels[x + (y - i) * w];
                    int p4 = pixels[x - i + (y + i) * w];
                    int p5 = pixels[x + i + (y + i) * w];
                    int p6 = pixels[x + (y + i) * w];
                    int p7 = pixels[x - i + y * w];
                    int p8 = pixels[x + i + y * w];
                    // Each channel is summed while still in its bit position and divided by eight
                    // with a right shift by 3; eight times 0xff0000 is 0x7f80000, which fits in an
                    // int. Example for red: four neighbours at 0x20 and four at 0x40 average to
                    // 0x30.
                    int r = ((p1 & 0xff0000) + (p2 & 0xff0000) + (p3 & 0xff0000) + (p4 & 0xff0000) + (p5 & 0xff0000) + (p6 & 0xff0000) + (p7 & 0xff0000) + (p8 & 0xff0000)) >> 3;
                    int g = ((p1 & 0xff00) + (p2 & 0xff00) + (p3 & 0xff00) + (p4 & 0xff00) + (p5 & 0xff00) + (p6 & 0xff00) + (p7 & 0xff00) + (p8 & 0xff00)) >> 3;
                    int b = (((p1 & 0xff) + (p2 & 0xff) + (p3 & 0xff) + (p4 & 0xff) + (p5 & 0xff) + (p6 & 0xff) + (p7 & 0xff) + (p8 & 0xff)) >> 3);
                    // The masks drop bits shifted down from the channel above, and 0xff000000
                    // makes the pixel fully opaque.
                    pixels[x + y * w] = 0xff000000 | (r & 0xff0000) | (g & 0xff00) | (b & 0xff);
                }
            }
        }
        // Reusing src.getConfig() gives the output the same pixel format as the input.
        Bitmap out = Bitmap.createBitmap(w, h, src.getConfig());
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap kept in measureBitmap. A view with no measured
     * height, such as the ImageView the text editor creates without attaching, is measured and
     * laid out at the origin with its measured size first. A view that already has a size is laid
     * out again at its current bounds and drawn at its current width and height.
     */
    public static Bitmap captureView(View view) {
        if((view.getMeasuredHeight() <= 0)){
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            measureBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            measureCanvas = new Canvas(measureBitmap);

            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }else{
            measureBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            measureCanvas = new Canvas(measureBitmap);
            view.layout(view.getLeft(),
                    view.getTop(),
                    view.getRight(),
                    view.getBottom());
        }
        view.draw(measureCanvas);
        return measureBitmap;
    }

    /**
     * Deletes the cache directory tree, and the directory itself once emptied. Any exception is
     * swallowed, so callers carry on whether or not the delete worked.
     */
    private void clearCache(final Context context) {
        try {
            File cacheDir = context.getCacheDir();
            deleteRecursive(cacheDir);
        } catch (final Exception e) {

        }
    }

    /**
     * Stores the colour, sets the transclr drawable as effectImage's image and the colour as its
     * background. The none tab passes Color.TRANSPARENT here.
     */
    void applyBackgroundColor(int color) {
        backgroundColor = color;
        transparentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
        effectImage.setImageBitmap(transparentBitmap);
        effectImage.setBackgroundColor(backgroundColor);
    }

    /**
     * Opens a full-screen, cancelable dialog with a two-column staggered grid of imageIds and
     * their labels, titled with selectedCategory. Tapping a cell passes imageIds[position] to
     * addResourceSticker, which cancels this dialog and namesDialog, so the grid has to be opened
     * from showStickerCategories for namesDialog to exist.
     */
    void showStickerGrid(final int[] imageIds, String[] labels) {
        gridDialog = new Dialog(this, R.style.dialog_style);
        gridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gridDialog.setContentView(R.layout.recycle);
        gridDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gridDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gridDialog.setCancelable(true);
        gridDialog.setCanceledOnTouchOutside(true);
        gridDialog.show();
        TextView title = (TextView) gridDialog.findViewById(R.id.txtTitle);
        LinearLayout back = (LinearLayout) gridDialog.findViewById(R.id.imgBack);
        title.setText(selectedCategory);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridDialog.dismiss();
            }
        });
        recyclerView = (RecyclerView) gridDialog.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        imageAdapter = new ImageAdapter(imageIds, labels);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.onItemClickListener = new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                addResourceSticker(imageIds[position]);
            }
        };
        gridDialog.show();
    }

    /**
     * Takes edit mode away from activeSticker and lastSticker when they are set, then gives it to
     * the new sticker, which must not be null.
     */
    private static void setActiveSticker(StickerView sticker) {
        if(activeSticker != null){
            activeSticker.setInEdit(false);
        }
        if(lastSticker != null){
            lastSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Depth-first delete: children go before their directory, and the first child that fails stops
     * the walk with false, leaving what remains in place. A null file, or a path that is neither a
     * directory nor a file, such as one that does not exist, returns false.
     */
    private boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            for (String child : dir.list()) {
                boolean success = deleteRecursive(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Asks the runtime to run pending finalizers and then to collect garbage; both are requests
     * the VM may delay or ignore.
     */
    public static void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Adds a sticker built from a drawable resource, wires its callbacks, makes it the active
     * sticker, switches the bottom area to the sticker panel with its lock bar, and closes both
     * sticker dialogs. namesDialog and gridDialog must already exist, as they do when the call
     * comes from a grid cell.
     */
    void addResourceSticker(int resId) {
        clearCache(getApplicationContext());
        forceGc();
        // Final so the delete callback removes this same instance from stickerViews and
        // canvasContainer.
        final StickerView sticker = new StickerView(this);
        sticker.setOnTouchListener(null);
        BitmapFactory.decodeResource(getResources(), resId);
        sticker.setImageResource(resId);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onActiveMove(StickerView stickerView) {

            }

            public void onDeleteClick() {
                stickerViews.remove(sticker);
                canvasContainer.removeView(sticker);
            }

            // Same hand-over of edit mode as setActiveSticker, applied to whichever sticker
            // reports the edit.
            public void onEdit(StickerView stickerView) {
                if(activeSticker != null){
                    activeSticker.setInEdit(false);
                }
                if(lastSticker != null){
                    lastSticker.setInEdit(false);
                }
                activeSticker = stickerView;
                activeSticker.setInEdit(true);
            }

            public void onTop(StickerView stickerView) {
                canvasContainer.bringChildToFront(stickerView);
            }
        });
        canvasContainer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        seekBarLayout.setVisibility(View.VISIBLE);
        scrollView2.setVisibility(View.VISIBLE);
        scrollView4.setVisibility(View.INVISIBLE);
        stickLockLayout.setVisibility(View.VISIBLE);
        scrollView3.setVisibility(View.INVISIBLE);
        setActiveSticker(sticker);
        // In stickerOpacityListener progress 0 maps to opacity 1 (1 - 0/max), so when the bar
        // changes to 0 the new sticker is shown fully opaque.
        opacitySeekBar.setProgress(0);
        namesDialog.cancel();
        gridDialog.cancel();
    }

    /**
     * Same wiring as addResourceSticker for a ready bitmap, used by the text editor's save button.
     * It changes no panels and closes no dialogs.
     */
    private void addBitmapSticker(Bitmap bitmap) {
        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onActiveMove(StickerView stickerView) {

            }

            public void onDeleteClick() {
                stickerViews.remove(sticker);
                canvasContainer.removeView(sticker);
            }

            public void onEdit(StickerView stickerView) {
                if(activeSticker != null){
                    activeSticker.setInEdit(false);
                }
                if(lastSticker != null){
                    lastSticker.setInEdit(false);
                }
                activeSticker = stickerView;
                activeSticker.setInEdit(true);
            }

            public void onTop(StickerView stickerView) {
                canvasContainer.bringChildToFront(stickerView);
            }
        });
        canvasContainer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        setActiveSticker(sticker);
    }

    /**
     * Hides the soft keyboard for the view's window after a 100 ms delay posted on the view. The
     * input service is looked up through the view's own context when the runnable runs.
     */
    public static void closeInput(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    private void pickImage() {
        getCacheImageUri();
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = getPackageManager();
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        final List<ResolveInfo> listGallery = packageManager
                .queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            cameraIntents.add(intent);
        }
        // DocumentsActivity becomes the chooser's main intent when present, otherwise the last
        // match does. The main one is removed from the list before the rest are offered as initial
        // intents, so it is listed only once.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
        for (Intent intent : cameraIntents) {
            if (intent.getComponent().getClassName()
                    .equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        cameraIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, 1);
    }

    /**
     * Opens a full-screen white dialog listing the sticker categories in a two-column grid;
     * tapping one opens showStickerGrid with that category's ids and the shared labels. It also
     * sets firstLaunch to false and cancels progressDialog when AppState.progressShown is 1.
     */
    void showStickerCategories() {
        forceGc();
        clearCache(getBaseContext());
        firstLaunch = false;
        namesDialog = new Dialog(this, R.style.dialog_style);
        namesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        namesDialog.setContentView(R.layout.recyclenames);
        namesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        namesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        namesDialog.show();
        namesTitle = (TextView) namesDialog.findViewById(R.id.txtTitle);
        namesBackTab = (LinearLayout) namesDialog.findViewById(R.id.imgBack);
        namesBackTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namesDialog.dismiss();
            }
        });
        namesTitle.setText("Stickers");
        namesList = (RecyclerView) namesDialog.findViewById(R.id.recycler_view);
        // View.setBackground exists only from Jelly Bean on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            namesList.setBackground(null);
        }
        namesList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        namesList.setHasFixedSize(true);
        stickerAdapter = new StickerCategoryAdapter(AppState.categoryImages, categories, this);
        namesList.setAdapter(stickerAdapter);
        stickerAdapter.onItemClickListener = new StickerCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedCategory = categories.get(position);
                int[] ids;
                // Positions follow the order of categories: 0 Goggles, 1 Tatoo, 2 Hair, 3 Beard,
                // and any other position, including 4 for Smiley, falls to smileyIds. Example:
                // tapping position 2 titles the grid "Hair" and shows hairIds.
                switch (position) {
                    case 0:
                        ids = gogglesIds;
                        break;
                    case 1:
                        ids = tattooIds;
                        break;
                    case 2:
                        ids = hairIds;
                        break;
                    case 3:
                        ids = beardIds;
                        break;
                    default:
                        ids = smileyIds;
                        break;
                }
                showStickerGrid(ids, indexes);
            }
        };
        if (AppState.progressShown == 1) {
            progressDialog.cancel();
        }
        namesDialog.show();
    }

    /**
     * Returns a file Uri inside the app's external cache directory, or null when that directory is
     * unavailable. The file itself is not created here.
     */
    private Uri getCacheImageUri() {
        final File imagesFolder = getExternalCacheDir();
        if (imagesFolder != null) {
            return Uri.fromFile(new File(imagesFolder.getPath(), " img.jpg"));
        }
        return null;
    }

    final float offsetX = 0f;
    final float offsetY = 0f;
    final float pivotX = 0f;
    final float pivotY = 0f;

    /**
     * Writes the drawing cache of firstLayout as a 50% JPEG under the app's directory and also
     * inserts a copy into MediaStore. When the directory cannot be created or writing fails, it
     * says so in a toast and returns null; otherwise it returns the path.
     */
    public final String saveImage() {
        ColorsView.forceGc();
        clearCache(getBaseContext());
        // getDrawingCache returns firstLayout's rendering only while the drawing cache is enabled.
        firstLayout.setDrawingCacheEnabled(true);
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString(),
                getResources().getString(R.string.directory));
        // mkdirs runs only when the folder is missing; if it still cannot be made, the save stops
        // before anything is captured.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return null;
        }
        // The name is IMG_ plus the local date and time to the second, so two saves within the
        // same second produce the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        Log.e("PATH", mediaFile.getAbsolutePath());
        firstLayout.setDrawingCacheEnabled(true);
        drawingCacheBitmap = firstLayout.getDrawingCache();
        try {
            // The MediaStore copy is inserted from the same cached bitmap before the JPEG file is
            // written.
            MediaStore.Images.Media.insertImage(getContentResolver(), drawingCacheBitmap, "img", "img");
            OutputStream ostream = new FileOutputStream(mediaFile);
            drawingCacheBitmap.compress(Bitmap.CompressFormat.JPEG, 50, ostream);
            // Disabling the cache destroys the cached bitmap, which is why this comes only after
            // compress has finished.
            firstLayout.setDrawingCacheEnabled(false);
            ostream.flush();
            ostream.close();
            // The path travels to ShareImageActivity as the imgPath extra and this activity
            // finishes, so the media scan below starts after finish() has been called.
            Intent i = new Intent(ColorsView.this, ShareImageActivity.class);
            i.putExtra("imgPath", mediaFile.getAbsolutePath());
            startActivity(i);
            finish();
        } catch (Throwable e) {
            Log.e("GREC", e.getMessage(), e);
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return null;
        }
        // The scan runs once the file is written, and its callback only logs.
        MediaScannerConnection.scanFile(this,
                new String[]{mediaFile.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        return mediaFile.getAbsolutePath();
    }

    /**
     * Shows str in the preview and calls setShadowLayer with radius 0, which removes any shadow
     * set by the stroke or shadow bars. The colour pick handlers call this after a pick, so a
     * newly picked stroke colour appears only after one of those bars moves again.
     */
    public final void setOverlayText(String str) {
        this.mainText.setText(str);
        mainText.setShadowLayer(0, 0, 0, textColorValue);
    }

    /**
     * Builds and shows the text dialog: an input panel (addTextLayout), panels for size, stroke
     * (textBlurLayout), pattern and style, a colour action, and a save that turns the preview into
     * a sticker. Each option tab first requires non-empty preview text and the input panel hidden,
     * then opens its own panel and closes the others. Back and save both clear the pattern and
     * font adapters' preferences, but only when the positions stored under positionPref are below
     * -1.
     */
    protected final void showTextEditor() {
        textDialog = new Dialog(context, R.style.AppTheme);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        textDialog.setContentView(R.layout.dialog_text);
        // Ubuntu-Regular from the assets is applied to the tab labels only, not to the preview
        // text.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Regular.ttf");
        final ImageView sizeImg = (ImageView) textDialog.findViewById(R.id.imgTextSizeBtn);
        final ImageView colorImg = (ImageView) textDialog.findViewById(R.id.imgColorBtn);
        final ImageView styleImg = (ImageView) textDialog.findViewById(R.id.imgStyleBtn);
        final ImageView patternImg = (ImageView) textDialog.findViewById(R.id.imgPatternBtn);
        final ImageView alignImg = (ImageView) textDialog.findViewById(R.id.imgAlignmentBtn);
        final TextView sizeTxt = (TextView) textDialog.findViewById(R.id.tvSize);
        final TextView txt = (TextView) textDialog.findViewById(R.id.tvNavText);
        final TextView colorTxt = (TextView) textDialog.findViewById(R.id.tvColor);
        final TextView patternTxt = (TextView) textDialog.findViewById(R.id.tvPattern);
        final TextView strokeTxt = (TextView) textDialog.findViewById(R.id.tvStroke);
        final TextView styleTxt = (TextView) textDialog.findViewById(R.id.tvStyle);
        sizeTxt.setTypeface(font);
        colorTxt.setTypeface(font);
        patternTxt.setTypeface(font);
        strokeTxt.setTypeface(font);
        styleTxt.setTypeface(font);
        txt.setTypeface(font);
        // mainText is the preview that every option changes and that save captures; it starts
        // black.
        this.mainText = (TextView) textDialog.findViewById(R.id.tvMainText);
        mainText.setTextColor(getResources().getColor(R.color.black));
        doneButton = (ImageView) textDialog.findViewById(R.id.imgBtnAddTextDone);
        this.drawTextLayout = (RelativeLayout) textDialog.findViewById(R.id.rlAllDrawText);
        this.textSizeLayout = (RelativeLayout) textDialog.findViewById(R.id.rlTextSize);
        this.textBlurLayout = (RelativeLayout) textDialog.findViewById(R.id.rlTextBlur);
        this.textPatternLayout = (RelativeLayout) textDialog.findViewById(R.id.rlTextPattern);
        this.textStyleLayout = (RelativeLayout) textDialog.findViewById(R.id.rlTextStyle);
        this.addTextLayout = (RelativeLayout) textDialog.findViewById(R.id.rlAddText);
        this.sizeTab = (LinearLayout) textDialog.findViewById(R.id.llTextSize);
        this.colorTab = (LinearLayout) textDialog.findViewById(R.id.llTextColor);
        this.patternTab = (LinearLayout) textDialog.findViewById(R.id.llTextPattern);
        this.styleTab = (LinearLayout) textDialog.findViewById(R.id.llTextStyle);
        this.blurTab = (LinearLayout) textDialog.findViewById(R.id.llTextBlur);
        this.textBackButton = (ImageView) textDialog.findViewById(R.id.imgBack);
        this.saveButton = (ImageView) textDialog.findViewById(R.id.imgSave);
        this.strokeColorImage = (ImageView) textDialog.findViewById(R.id.ivColorForStroke);
        this.textSizeBar = (SeekBar) textDialog.findViewById(R.id.skbTextSize);
        this.strokeBar = (SeekBar) textDialog.findViewById(R.id.skbTextStock);
        this.shadowBar = (SeekBar) textDialog.findViewById(R.id.skbTextShadow);
        this.patternList = (RecyclerView) textDialog.findViewById(R.id.gvTextPattern);
        this.fontList = (RecyclerView) textDialog.findViewById(R.id.gvFontstyle);
        this.textInput = (EditText) textDialog.findViewById(R.id.edtText);
        // Read by back and save. The keys position and posOfFontStyle default to 0, so nothing is
        // cleared unless a value below -1 has been stored.
        prefs = context.getSharedPreferences("positionPref", Context.MODE_PRIVATE);
        this.textBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                textDialog.dismiss();
                int position = prefs.getInt("position", 0);
                int posOfFontStyle = prefs.getInt("posOfFontStyle", 0);
                if (position < -1) {
                    patternAdapter.preferences.edit().clear().commit();
                }
                if (posOfFontStyle < -1) {
                    fontStyleAdapter.preferences.edit().clear().commit();
                }
            }
        });

        // A new dialog starts on the input panel: if the layout has it gone, it is shown and
        // prefilled with the preview text, and the four option panels are hidden.
        if (this.addTextLayout.getVisibility() == View.GONE) {
            this.addTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
            this.addTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
            this.addTextLayout.setVisibility(View.VISIBLE);
            this.textInput.setText(mainText.getText());
            this.textBlurLayout.setVisibility(View.GONE);
            this.textSizeLayout.setVisibility(View.GONE);
            this.textPatternLayout.setVisibility(View.GONE);
            this.textStyleLayout.setVisibility(View.GONE);
        }
        // Double taps are reported as handled; the preview's touch listener returns whatever the
        // detector reports, so events it does not handle fall through.
        final GestureDetector mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            public boolean onDoubleTap(MotionEvent event) {
                return true;
            }
        });

        this.mainText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Hides the keyboard, then either warns that the input is empty or copies it into
        // textContent and the preview and hides the input panel. The input box is cleared in both
        // cases.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d("tag1", "Done Click It...");
                ColorsView.closeInput(textInput);
                if (textInput.getText().toString().equals("")) {

                    Toast.makeText(context, "add text first", Toast.LENGTH_SHORT).show();

                } else {

                    textContent = textInput.getText().toString();
                    setOverlayText(textContent);
                    addTextLayout.setVisibility(View.GONE);
                    addTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                    addTextLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                }
                textInput.setText("");
            }
        });

        // Opens or closes the size panel and sets this tab's highlight to match, then resets every
        // other tab's icon, label and background and hides the other panels. The early return
        // means the toast shows only when there is no preview text or the input panel is still
        // open.
        this.sizeTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!mainText.getText().toString().equalsIgnoreCase("") && addTextLayout.getVisibility() == View.GONE) {
                    if (textSizeLayout.getVisibility() == View.GONE) {
                        textSizeLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textSizeLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textSizeLayout.setVisibility(View.VISIBLE);
                        sizeTab.setBackgroundColor(getResources().getColor(R.color.white));
                        sizeImg.setImageResource(R.drawable.icon_text_size_press);
                        sizeTxt.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sizeTab.setBackgroundColor(Color.TRANSPARENT);
                        sizeImg.setImageResource(R.drawable.icon_text_size);
                        sizeTxt.setTextColor(getResources().getColor(R.color.text_color));
                        textSizeLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textSizeLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textSizeLayout.setVisibility(View.GONE);
                    }
                    colorImg.setImageResource(R.drawable.icon_text_color);
                    styleImg.setImageResource(R.drawable.icon_text_style);
                    patternImg.setImageResource(R.drawable.icon_text_pattern);
                    alignImg.setImageResource(R.drawable.icon_text_strok);
                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                    styleTxt.setTextColor(getResources().getColor(R.color.text_color));
                    patternTxt.setTextColor(getResources().getColor(R.color.text_color));
                    strokeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                    styleTab.setBackgroundColor(Color.TRANSPARENT);
                    patternTab.setBackgroundColor(Color.TRANSPARENT);
                    blurTab.setBackgroundColor(Color.TRANSPARENT);
                    textStyleLayout.setVisibility(View.GONE);
                    textPatternLayout.setVisibility(View.GONE);
                    textBlurLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            }
        });
        // Unlike the other tabs, this one opens no panel. It highlights itself and builds,
        // starting from com.a.a.a.b.a(context), a chain titled "Choose color" with ok and cancel
        // handlers, and both handlers remove the highlight again. The other panels are hidden and
        // their tabs reset whether or not the guard passed.
        this.colorTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mainText.getText().toString().equalsIgnoreCase("") || addTextLayout.getVisibility() != View.GONE) {
                    Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    colorTab.setBackgroundColor(getResources().getColor(R.color.white));
                    colorImg.setImageResource(R.drawable.icon_text_color_press);
                    colorTxt.setTextColor(getResources().getColor(R.color.black));
                    com.a.a.a.b.a(context).a("Choose color")
                            .a(getResources().getColor(R.color.white))
                            .b(c_2.a.a)
                            .a()
                            .a(new com.a.a.d() {
                            })
                            .a("ok", new com.a.a.a.a() {
                                @Override
                                public void a(int i) {
                                    // A paint's shader is drawn in place of its colour, so it is
                                    // cleared for the picked int colour to show; setOverlayText
                                    // then reapplies the text and drops the shadow.
                                    mainText.getPaint().setShader(null);
                                    mainText.setTextColor(i);
                                    setOverlayText(textContent);
                                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                                    colorImg.setImageResource(R.drawable.icon_text_color);
                                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                                }
                            })
                            .a("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                                    colorImg.setImageResource(R.drawable.icon_text_color);
                                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                                }
                            })
                            .b()
                            .show();
                }
                textBlurLayout.setVisibility(View.GONE);
                textSizeLayout.setVisibility(View.GONE);
                textStyleLayout.setVisibility(View.GONE);
                textPatternLayout.setVisibility(View.GONE);
                sizeImg.setImageResource(R.drawable.icon_text_size);
                styleImg.setImageResource(R.drawable.icon_text_style);
                patternImg.setImageResource(R.drawable.icon_text_pattern);
                alignImg.setImageResource(R.drawable.icon_text_strok);
                sizeTxt.setTextColor(getResources().getColor(R.color.text_color));
                styleTxt.setTextColor(getResources().getColor(R.color.text_color));
                patternTxt.setTextColor(getResources().getColor(R.color.text_color));
                strokeTxt.setTextColor(getResources().getColor(R.color.text_color));
                sizeTab.setBackgroundColor(Color.TRANSPARENT);
                styleTab.setBackgroundColor(Color.TRANSPARENT);
                patternTab.setBackgroundColor(Color.TRANSPARENT);
                blurTab.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // The ok handler stores its int in strokeColor, which strokeBar and shadowBar pass to
        // setShadowLayer; before any pick strokeColor is 0, a fully transparent colour. It also
        // clears the shader and, through setOverlayText, removes the current shadow.
        this.strokeColorImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mainText.getText().toString().equalsIgnoreCase("") || addTextLayout.getVisibility() != View.GONE) {
                    Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                } else {
                    com.a.a.a.b.a(context).a("Choose color").a(getResources().getColor(R.color.colorPrimary))
                            .b(c_2.a.a)
                            .a()
                            .a(new com.a.a.d() {

                            })
                            .a("ok", new com.a.a.a.a() {
                                @Override
                                public void a(int i) {
                                    strokeColor = i;
                                    mainText.getPaint().setShader(null);
                                    setOverlayText(textContent);
                                }
                            })
                            .a("cancel", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).b()
                            .show();
                }
            }
        });

        // Toggles the style panel the same way as the size tab. Each pass through the guard builds
        // a new FontStyleAdapter over fontNames in a horizontal list, including the pass that
        // closes the panel.
        this.styleTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!mainText.getText().toString().equalsIgnoreCase("")
                        && addTextLayout.getVisibility() == View.GONE) {
                    if (textStyleLayout.getVisibility() == View.GONE) {
                        textStyleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.push_up_out));
                        textStyleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.push_up_in));
                        textStyleLayout.setVisibility(View.VISIBLE);
                        styleTab.setBackgroundColor(getResources().getColor(R.color.white));
                        styleImg.setImageResource(R.drawable.icon_text_style_press);
                        styleTxt.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        textStyleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.push_up_in));
                        textStyleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.push_up_out));
                        textStyleLayout.setVisibility(View.GONE);
                        styleTab.setBackgroundColor(Color.TRANSPARENT);
                        styleImg.setImageResource(R.drawable.icon_text_style);
                        styleTxt.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    textBlurLayout.setVisibility(View.GONE);
                    textSizeLayout.setVisibility(View.GONE);
                    textPatternLayout.setVisibility(View.GONE);
                    sizeImg.setImageResource(R.drawable.icon_text_size);
                    colorImg.setImageResource(R.drawable.icon_text_color);
                    patternImg.setImageResource(R.drawable.icon_text_pattern);
                    alignImg.setImageResource(R.drawable.icon_text_strok);
                    sizeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                    patternTxt.setTextColor(getResources().getColor(R.color.text_color));
                    strokeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    sizeTab.setBackgroundColor(Color.TRANSPARENT);
                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                    patternTab.setBackgroundColor(Color.TRANSPARENT);
                    blurTab.setBackgroundColor(Color.TRANSPARENT);
                    fontStyleAdapter = new FontStyleAdapter(ColorsView.this, fontNames);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ColorsView.this, LinearLayoutManager.HORIZONTAL, false);
                    fontList.setLayoutManager(layoutManager);
                    fontList.setAdapter(fontStyleAdapter);
                    return;
                }
                Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            }
        });

        // Same toggle for the pattern panel, building a new PatternAdapter over patternIds in a
        // horizontal list on each pass through the guard.
        this.patternTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!mainText.getText().toString().equalsIgnoreCase("") && addTextLayout.getVisibility() == View.GONE) {
                    if (textPatternLayout.getVisibility() == View.GONE) {
                        textPatternLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textPatternLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textPatternLayout.setVisibility(View.VISIBLE);
                        patternTab.setBackgroundColor(getResources().getColor(R.color.white));
                        patternImg.setImageResource(R.drawable.icon_text_pattern_press);
                        patternTxt.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        patternTab.setBackgroundColor(Color.TRANSPARENT);
                        patternImg.setImageResource(R.drawable.icon_text_pattern);
                        patternTxt.setTextColor(getResources().getColor(R.color.text_color));
                        textPatternLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textPatternLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textPatternLayout.setVisibility(View.GONE);
                    }
                    textBlurLayout.setVisibility(View.GONE);
                    textSizeLayout.setVisibility(View.GONE);
                    textStyleLayout.setVisibility(View.GONE);
                    sizeImg.setImageResource(R.drawable.icon_text_size);
                    colorImg.setImageResource(R.drawable.icon_text_color);
                    styleImg.setImageResource(R.drawable.icon_text_style);
                    alignImg.setImageResource(R.drawable.icon_text_strok);
                    sizeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                    styleTxt.setTextColor(getResources().getColor(R.color.text_color));
                    strokeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    sizeTab.setBackgroundColor(Color.TRANSPARENT);
                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                    styleTab.setBackgroundColor(Color.TRANSPARENT);
                    blurTab.setBackgroundColor(Color.TRANSPARENT);
                    patternAdapter = new PatternAdapter(ColorsView.this, patternIds);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    patternList.setLayoutManager(layoutManager);
                    patternList.setAdapter(patternAdapter);
                    return;
                }
                Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            }
        });
        // Toggles textBlurLayout and uses the stroke icon and label (alignImg, strokeTxt) as this
        // tab's highlight; the other panels and tabs are reset as in the size tab.
        this.blurTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!mainText.getText().toString().equalsIgnoreCase("") && addTextLayout.getVisibility() == View.GONE) {
                    if (textBlurLayout.getVisibility() == View.GONE) {
                        textBlurLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textBlurLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textBlurLayout.setVisibility(View.VISIBLE);
                        blurTab.setBackgroundColor(getResources().getColor(R.color.white));
                        alignImg.setImageResource(R.drawable.icon_text_strok_press);
                        strokeTxt.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        blurTab.setBackgroundColor(Color.TRANSPARENT);
                        alignImg.setImageResource(R.drawable.icon_text_strok);
                        strokeTxt.setTextColor(getResources().getColor(R.color.text_color));
                        textBlurLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
                        textBlurLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
                        textBlurLayout.setVisibility(View.GONE);
                    }
                    textSizeLayout.setVisibility(View.GONE);
                    textPatternLayout.setVisibility(View.GONE);
                    textStyleLayout.setVisibility(View.GONE);
                    sizeImg.setImageResource(R.drawable.icon_text_size);
                    colorImg.setImageResource(R.drawable.icon_text_color);
                    styleImg.setImageResource(R.drawable.icon_text_style);
                    patternImg.setImageResource(R.drawable.icon_text_pattern);
                    sizeTxt.setTextColor(getResources().getColor(R.color.text_color));
                    colorTxt.setTextColor(getResources().getColor(R.color.text_color));
                    styleTxt.setTextColor(getResources().getColor(R.color.text_color));
                    patternTxt.setTextColor(getResources().getColor(R.color.text_color));
                    sizeTab.setBackgroundColor(Color.TRANSPARENT);
                    colorTab.setBackgroundColor(Color.TRANSPARENT);
                    styleTab.setBackgroundColor(Color.TRANSPARENT);
                    patternTab.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }

                Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            }
        });
        // Progress is set before the listener is attached, so this starting value does not resize
        // the preview.
        this.textSizeBar.setProgress(10);
        this.textSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size in sp is progress plus 30: progress 10 gives 40 and progress 0 gives
                // 30.
                textSize = progress + 30;
                mainText.setTextSize(textSize);
            }
        });

        this.strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("tag111", "Progress of Stroke : " + progress);
                // Progress becomes the shadow radius with no offset, drawn in strokeColor around
                // the glyphs, and 0 removes it. This bar and shadowBar share the TextView's one
                // shadow layer, so the bar moved last decides it.
                mainText.setShadowLayer(progress, 0, 0, strokeColor);
            }
        });
        // Set before the listener is attached, so no shadow is applied when the dialog opens.
        this.shadowBar.setProgress(15);
        this.shadowBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The radius is fixed at 2 and both offsets are progress minus 10: progress 15
                // gives (5, 5), progress 0 gives (-10, -10), and progress 10 puts the shadow
                // directly under the text.
                mainText.setShadowLayer(2, progress - 10, progress - 10, strokeColor);
            }
        });

        // Keeps a drawing cache on the preview for the save button to read.
        this.mainText.setDrawingCacheEnabled(true);
        // Renders the preview into a detached ImageView, captures it through captureView, crops it
        // to its visible pixels and adds the result as a bitmap sticker before closing the dialog.
        // It then clears the adapters' preferences under the same rule as the back button.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mainText.getText().toString().equals("")) {
                    Toast.makeText(context, R.string.add_text_first_to_continue, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // This view is never attached and is set to GONE, so it has no size and
                // captureView measures and lays it out itself.
                ImageView hiddenImage = new ImageView(getApplicationContext());
                mainText.buildDrawingCache();
                hiddenImage.setImageBitmap(mainText.getDrawingCache());
                hiddenImage.setVisibility(View.GONE);
                snapshot = captureView(hiddenImage);
                snapshot = cropToContent(snapshot);
                addBitmapSticker(snapshot);
                textDialog.dismiss();
                int position = prefs.getInt("position", 0);
                int posFont = prefs.getInt("posOfFontStyle", 0);
                if (position < -1) {
                    patternAdapter.preferences.edit().clear().commit();
                }
                if (posFont < -1) {
                    fontStyleAdapter.preferences.edit().clear().commit();
                }
            }
        });


        textDialog.show();

        // Back is consumed on key release unless the event was cancelled, so one press dismisses
        // the dialog.
        textDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && !event.isCanceled()) {
                        textDialog.dismiss();
                        return true;
                    }
                }
                return false;
            }

        });

        KeyListener tempListener = textInput.getKeyListener();
        textInput.setKeyListener(null);
        textInput.setKeyListener(tempListener);
        // showSoftInput works on the focused view, so focus has to be on textInput before the
        // keyboard is requested.
        textInput.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Handles only request code 180 from suitTab: the Selected_Frame_Positon extra, default 0,
     * indexes FrameData.frameIds for the suit image, and a null result intent leaves the image as
     * it is. Results for request code 1 from the image choosers only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 180) {
            if (data != null) {
                this.suitImage.setImageResource(FrameData.frameIds.get(data.getIntExtra("Selected_Frame_Positon", 0)));
            }
        }

    }

    /**
     * Transform state for the photo: the gesture listeners change these fields, and onCreate seeds
     * imageMatrix from them once.
     */
    float rotation = 0, scaleFactor = 1.f;
    float   translateX = 0, translateY = 0;  // For Image Canvas
    Matrix imageMatrix = new Matrix();
    /**
     * Status bar height in pixels from the platform dimen, or 0 when that resource is not found.
     */
    int statusBarHeight;

    /**
     * Returns to EditImage with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
     * existing EditImage in the task, and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, EditImage.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The order here must match the switch in showStickerCategories, which maps positions 0 to 3
     * to the goggles, tattoo, hair and beard ids and every other position to the smiley ids.
     */
    ArrayList<String> categories = new ArrayList<String>(Arrays.asList("Goggles", "Tatoo", "Hair", "Beard", "Smiley"));
    int[] gogglesIds = {R.drawable.goggles_1, R.drawable.goggles_2, R.drawable.goggles_3, R.drawable.goggles_4, R.drawable.goggles_5, R.drawable.goggles_6, R.drawable.goggles_7, R.drawable.goggles_8, R.drawable.goggles_9, R.drawable.goggles_10};
    int[] beardIds = {R.drawable.beard_1, R.drawable.beard_2, R.drawable.beard_3, R.drawable.beard_4, R.drawable.beard_5, R.drawable.beard_6, R.drawable.beard_7, R.drawable.beard_8, R.drawable.beard_9, R.drawable.beard_10};
    int[] hairIds = {R.drawable.hair_1, R.drawable.hair_2, R.drawable.hair_3, R.drawable.hair_4, R.drawable.hair_5, R.drawable.hair_6, R.drawable.hair_7, R.drawable.hair_8, R.drawable.hair_9, R.drawable.hair_10};
    int[] tattooIds = {R.drawable.tatoo_1, R.drawable.tatoo_2, R.drawable.tatoo_3, R.drawable.tatoo_4, R.drawable.tatoo_5, R.drawable.tatoo_6, R.drawable.tatoo_7, R.drawable.tatoo_8, R.drawable.tatoo_9, R.drawable.tatoo_10};
    int[] smileyIds = {R.drawable.smily_1, R.drawable.smily_2, R.drawable.smily_3, R.drawable.smily_4, R.drawable.smily_5, R.drawable.smily_6, R.drawable.smily_7, R.drawable.smily_8, R.drawable.smily_9, R.drawable.smily_10};
    /**
     * Grid labels shared by every category: ten of them, one for each id in each ten-entry array.
     */
    String[] indexes = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * Only a change to landscape recomputes the centre, from the display height / 2 and width /
     * 2.4; a change back to portrait keeps those values.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getWindowManager().getDefaultDisplay();
            translateX = display.getHeight() / 2f;
            translateY = display.getWidth() / 2.4f;
        }
    }

    private Animation pulseAnimation;

    /**
     * Binds the views, reads AppState to choose the background, panels and any pending sticker,
     * places the photo with imageMatrix, builds the gesture detectors, then wires each menu tab,
     * touch listener and seek bar. Several AppState flags are read and reset to 0 here, so they
     * act once per screen opening.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view);
        bgLockIcon = (ImageView) findViewById(R.id.iv_bglock);
        ColorsView.seekBarLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        ColorsView.scrollView2 = (ScrollView) findViewById(R.id.horizontalScrollView2);
        ColorsView.scrollView3 = (ScrollView) findViewById(R.id.horizontalScrollView3);
        ColorsView.scrollView4 = (ScrollView) findViewById(R.id.horizontalScrollView4);
        lockIcon = (ImageView) findViewById(R.id.iv_lock);
        bgLockLayout = (LinearLayout) findViewById(R.id.bglock);
        stickLockLayout = (LinearLayout) findViewById(R.id.sticklock);
        stickersTab = (LinearLayout) findViewById(R.id.stickers);
        menuScroll = (HorizontalScrollView) findViewById(R.id.startmenu);
        effectImage = (ImageView) findViewById(R.id.iv_effect_img);
        seekBarLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        scrollView2 = (ScrollView) findViewById(R.id.horizontalScrollView2);
        scrollView3 = (ScrollView) findViewById(R.id.horizontalScrollView3);
        scrollView4 = (ScrollView) findViewById(R.id.horizontalScrollView4);
        flipTab = (LinearLayout) findViewById(R.id.flip);
        noneBgTab = (LinearLayout) findViewById(R.id.nonebg);
        saveTab = (LinearLayout) findViewById(R.id.save);
        eraseTab = (LinearLayout) findViewById(R.id.erase);
        closeTab = (LinearLayout) findViewById(R.id.close);
        bgColorTab = (LinearLayout) findViewById(R.id.bgcolor);
        textTab = (LinearLayout) findViewById(R.id.text);
        stickersTab = (LinearLayout) findViewById(R.id.stickers);
        backgroundsTab = (LinearLayout) findViewById(R.id.backgrounds);
        suitTab = (LinearLayout) findViewById(R.id.suit);
        suitImage = (ImageView) findViewById(R.id.ivSuit);
        backImage = (ImageView) findViewById(R.id.iv_back_img);
        saveLayout = (RelativeLayout) findViewById(R.id.rlsave);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacity);
        blurSeekBar = (SeekBar) findViewById(R.id.blur);
        imageOpacitySeekBar = (SeekBar) findViewById(R.id.imgopacity);
        firstLayout = (LinearLayout) findViewById(R.id.first);
        lockIcon = (ImageView) findViewById(R.id.iv_lock);
        bgLockIcon = (ImageView) findViewById(R.id.iv_bglock);
        // On Marshmallow and later, storage read and camera permissions are requested together
        // under request code 112 when either one is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 112);
        }
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        getWindowManager().getDefaultDisplay();
        // Starting centre for the photo: half the width and the height / 2.4, which on a 1080x1920
        // screen is (540, 800).
        translateX = screenWidth / 2.f;
        translateY = screenHeight / 2.4f;
        // One-shot flag: the AppState background is shown with the background panel, and the flag
        // is reset to 0.
        if (AppState.showBackground == 1) {
            effectImage.setImageBitmap(AppState.backgroundBitmap);
            bgLockIcon.setVisibility(View.VISIBLE);
            scrollView3.setVisibility(View.VISIBLE);
            scrollView2.setVisibility(View.INVISIBLE);
            scrollView4.setVisibility(View.INVISIBLE);
            AppState.showBackground = 0;
        }
        // showBackgroundPanel decides whether the background lock bar and panel start visible; it
        // is set to 1 near the end of this method, after this read.
        if (AppState.showBackgroundPanel == 1) {
            bgLockLayout.setVisibility(View.VISIBLE);
            scrollView3.setVisibility(View.VISIBLE);
            if (scrollView2.getVisibility() == View.VISIBLE) {
                scrollView2.setVisibility(View.INVISIBLE);
                scrollView4.setVisibility(View.INVISIBLE);
            }

        } else {
            bgLockLayout.setVisibility(View.INVISIBLE);
            scrollView3.setVisibility(View.INVISIBLE);
        }

        // A visible sticker panel takes precedence over the background panel, which is hidden when
        // both flags are set.
        if (AppState.showStickerPanel == 1) {
            stickLockLayout.setVisibility(View.VISIBLE);
            scrollView2.setVisibility(View.VISIBLE);
            if (scrollView3.getVisibility() == View.VISIBLE) {
                scrollView3.setVisibility(View.INVISIBLE);
            }
        } else {
            stickLockLayout.setVisibility(View.GONE);
            scrollView2.setVisibility(View.INVISIBLE);
            scrollView4.setVisibility(View.INVISIBLE);
        }
        // iconSize is 50 dp in pixels, 150 at density 3. unitSize is the screen width in dp
        // divided by 100 and truncated: 1080 px at density 3 is 360 dp, giving 3.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        unitSize = (int) ((metrics.widthPixels / metrics.density) / 100);
        // A background bitmap left in AppState is shown at double scale; flipTab sets the scale
        // back to 1.
        if (AppState.backgroundBitmap != null) {
            effectImage.setScaleX(2.f);
            effectImage.setScaleY(2.f);
            effectImage.setImageBitmap(AppState.backgroundBitmap);
        }
        // New for each creation; every sticker added from here on is recorded in it.
        stickerViews = new ArrayList<View>();
        canvasContainer = (ViewGroup) backImage.getParent();
        if (AppState.openTextEditor == 1) {
            showTextEditor();
            AppState.openTextEditor = 0;
        }
        // A picked background takes precedence: it is shown and also copied into
        // AppState.backgroundBitmap.
        if (AppState.selectedBackground != null) {
            Bitmap bitmap = AppState.selectedBackground;
            Drawable dr = new BitmapDrawable(getResources(), bitmap);
            AppState.backgroundBitmap = bitmap;
            effectImage.setImageDrawable(dr);
        }
        alertBuilder = new AlertDialog.Builder(this);
        backImage.setImageBitmap(AppState.personBitmap);
        scrollView4.setVisibility(View.VISIBLE);
        // Starting positions of the two bars, as laid out.
        opacityProgress = opacitySeekBar.getProgress();
        blurProgress = blurSeekBar.getProgress();
        // A sticker bitmap left in AppState becomes the first sticker below.
        pendingBitmap = AppState.stickerBitmap;
        // When editing the background, edit mode is taken off the stickers and the background
        // panel with the seek bar area is toggled: shown if hidden, otherwise all panels are
        // hidden.
        if (AppState.editBackground) {
            if(activeSticker != null){
                activeSticker.setInEdit(false);
            }
            if(lastSticker != null){
                lastSticker.setInEdit(false);
            }
            if (scrollView3.getVisibility() == View.INVISIBLE) {
                ColorsView.seekBarLayout.setVisibility(View.VISIBLE);
                scrollView2.setVisibility(View.INVISIBLE);
                scrollView4.setVisibility(View.INVISIBLE);
                scrollView3.setVisibility(View.VISIBLE);
            } else {
                scrollView2.setVisibility(View.INVISIBLE);
                scrollView4.setVisibility(View.INVISIBLE);
                scrollView3.setVisibility(View.INVISIBLE);
                ColorsView.seekBarLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Same wiring as addBitmapSticker, with the touch listener cleared, plus switching the
        // bottom area to the sticker panel and lock bar and hiding the background lock bar.
        if (pendingBitmap != null) {
            final StickerView sticker = new StickerView(this);
            sticker.setOnTouchListener(null);
            sticker.setBitmap(pendingBitmap);
            sticker.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onActiveMove(StickerView stickerView) {

                }

                public void onDeleteClick() {
                    stickerViews.remove(sticker);
                    canvasContainer.removeView(sticker);
                }

                public void onEdit(StickerView stickerView) {
                    if(activeSticker != null){
                        activeSticker.setInEdit(false);
                    }
                    if(lastSticker != null){
                        lastSticker.setInEdit(false);
                    }
                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                }

                public void onTop(StickerView stickerView) {
                    canvasContainer.bringChildToFront(stickerView);
                }
            });
            canvasContainer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stickerViews.add(sticker);
            setActiveSticker(sticker);

            seekBarLayout.setVisibility(View.VISIBLE);
            scrollView2.setVisibility(View.VISIBLE);
            scrollView4.setVisibility(View.INVISIBLE);
            stickLockLayout.setVisibility(View.VISIBLE);
            bgLockLayout.setVisibility(View.INVISIBLE);
            scrollView3.setVisibility(View.INVISIBLE);
            opacitySeekBar.setProgress(0);
        }
        // Centres the drawable on (translateX, translateY) by subtracting half its scaled size.
        // With a 400x600 drawable, scale 1 and centre (540, 800), the top-left lands at (340,
        // 500).
        final Drawable drawable = backImage.getDrawable();
        drawableHeight = drawable.getIntrinsicHeight();
        drawableWidth = drawable.getIntrinsicWidth();

        float drawW = drawableWidth * scaleFactor;
        float drawH = drawableHeight * scaleFactor;

        float left = translateX - drawW / 2; // translate only, no rotation!
        float top = translateY - drawH / 2;

        // Scaling comes before translation so the offsets are not scaled as well.
        imageMatrix.postScale(scaleFactor, scaleFactor);
        imageMatrix.postTranslate(left, top);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureListener());
        rotateDetector = new RotateGestureDetector(this, new RotateGestureListener());
        moveDetector = new MoveGestureDetector(this, new MoveGestureListener());
        alphaDetector = new ShoveGestureDetector(this, new OpacityGestureListener());
        if (AppState.openTextEditor == 1) {
            showTextEditor();
            AppState.openTextEditor = 0;
        }
        // Shrinks to 90% around the view centre for 150 ms, repeating 3 times in reverse: four
        // legs over 600 ms that end back at full size.
        pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(150);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(3);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        // Replaces AppState.backgroundBitmap with a copy of bg1 made by createBitmap with an
        // identity matrix, after any earlier background has already been put on screen above.
        AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        AppState.backgroundBitmap = Bitmap.createBitmap(AppState.backgroundBitmap, 0, 0, AppState.backgroundBitmap.getWidth(), AppState.backgroundBitmap.getHeight(), new Matrix(), true);
        // These are written after being read earlier in this method, so they take effect the next
        // time onCreate runs.
        AppState.backgroundIndex = 0;
        AppState.showBackgroundPanel = 1;
        // Hides the main menu, all three panels and both lock bars if the menu is showing, hands
        // the click to a new ColorsView$1, and then hides the sticker and colour panels again.
        textTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    stickLockLayout.setVisibility(View.INVISIBLE);
                }
                new ColorsView$1(ColorsView.this).onClick(v);
                scrollView2.setVisibility(View.INVISIBLE);
                scrollView4.setVisibility(View.INVISIBLE);
            }
        });

        // Hands the click straight to a new ColorsView$12.
        stickersTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                new ColorsView$12(ColorsView.this).onClick(v);
            }
        });

        // Three cases: with the main menu showing it hides only the menu and the sticker and
        // colour panels; otherwise it shows the background panel with its lock bar if hidden, or
        // hides both if shown. snapshot is cleared, then the click goes to a new ColorsView$23.
        backgroundsTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                } else if (scrollView3.getVisibility() == View.INVISIBLE) {
                    bgLockLayout.setVisibility(View.VISIBLE);
                    stickLockLayout.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.VISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                } else {
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                }
                snapshot = null;
                new ColorsView$23(ColorsView.this).onClick(v);
            }
        });
        // Same three cases for the colour panel (scrollView4): hide the menu and panels, show the
        // colour panel with the lock bars hidden and noneBgTab unselected, or hide it; then a new
        // ColorsView$34 gets the click.
        bgColorTab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                } else if (scrollView4.getVisibility() == View.INVISIBLE) {
                    stickLockLayout.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.VISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    noneBgTab.setSelected(false);
                } else {
                    scrollView4.setVisibility(View.INVISIBLE);
                }
                new ColorsView$34(ColorsView.this).onClick(v);
            }
        });

        // With the sticker lock bar showing, it clears snapshot, hides both lock bars and panels
        // and brings back the main menu. Otherwise it asks before leaving, and Exit goes to
        // EditImage with CLEAR_TOP and finishes this activity.
        closeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickLockLayout.getVisibility() == View.VISIBLE) {
                    snapshot = null;
                    bgLockLayout.setVisibility(View.GONE);
                    stickLockLayout.setVisibility(View.GONE);
                    menuScroll.setVisibility(View.VISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                } else {
                    // The shared builder gets its message and both buttons set again on each press
                    // before it is shown.
                    alertBuilder.setMessage(getResources().getString(R.string.exit_msg));
                    alertBuilder.setPositiveButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent i = new Intent(ColorsView.this, EditImage.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    });
                    alertBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertBuilder.show();
                }

            }
        });

        // Acts only when the sticker lock bar is showing and no text sticker has been made since
        // snapshot was last cleared; then it just shows a toast.
        eraseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickLockLayout.getVisibility() == View.VISIBLE && snapshot == null) {
                    Toast.makeText(context, "Please add sticker first!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Hides the menu, every panel and both lock bars, then hands the click to a new
        // ColorsView$39 only when backImage has a drawable.
        saveTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                }
                scrollView2.setVisibility(View.INVISIBLE);
                scrollView3.setVisibility(View.INVISIBLE);
                scrollView4.setVisibility(View.INVISIBLE);
                bgLockLayout.setVisibility(View.INVISIBLE);
                stickLockLayout.setVisibility(View.INVISIBLE);
                if (backImage.getDrawable() == null) {
                    Toast.makeText(context, "Please select image first!", Toast.LENGTH_SHORT).show();
                } else {
                    new ColorsView$39(ColorsView.this).onClick(view);
                }
            }
        });

        // Whatever the panel state, it ends with a transparent background colour, the colour panel
        // hidden, snapshot cleared and the click passed to a new ColorsView$40.
        noneBgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    stickLockLayout.setVisibility(View.INVISIBLE);
                    noneBgTab.setSelected(false);
                } else if (scrollView4.getVisibility() == View.INVISIBLE) {
                    stickLockLayout.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    noneBgTab.setSelected(false);
                }
                applyBackgroundColor(Color.TRANSPARENT);
                scrollView4.setVisibility(View.INVISIBLE);
                snapshot = null;
                new ColorsView$40(ColorsView.this).onClick(v);
            }
        });

        // Resets effectImage's scale to 1, undoing the doubling from onCreate, then toggles the
        // colour panel as bgColorTab does before passing the click to a new ColorsView$41.
        flipTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                effectImage.setScaleX(1.f);
                effectImage.setScaleY(1.f);
                if (menuScroll.getVisibility() == View.VISIBLE) {
                    menuScroll.setVisibility(View.INVISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    stickLockLayout.setVisibility(View.INVISIBLE);
                } else if (scrollView4.getVisibility() == View.INVISIBLE) {
                    stickLockLayout.setVisibility(View.INVISIBLE);
                    bgLockLayout.setVisibility(View.INVISIBLE);
                    scrollView4.setVisibility(View.VISIBLE);
                    scrollView2.setVisibility(View.INVISIBLE);
                    scrollView3.setVisibility(View.INVISIBLE);
                    noneBgTab.setSelected(false);
                } else {
                    scrollView4.setVisibility(View.INVISIBLE);
                }
                new ColorsView$41(ColorsView.this).onClick(view);
            }
        });


        // Request code 180 is the one onActivityResult reads to set the suit image.
        suitTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ColorsView.this, FramesActivity.class);
                startActivityForResult(intent, 180);
            }
        });

        // Touch handling for the photo and the background is done by these listeners; this
        // activity's own onTouch returns false.
        backImage.setOnTouchListener(new ImageTouchListener());
        effectImage.setOnTouchListener(new EffectTouchListener());
        opacitySeekBar.setOnSeekBarChangeListener(stickerOpacityListener);
        imageOpacitySeekBar.setOnSeekBarChangeListener(imageOpacityListener);
        blurSeekBar.setOnSeekBarChangeListener(blurListener);

        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // Shows the background lock bar and panel, hides the main menu, clears snapshot and passes
        // the click to a new ColorsView$4.
        lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgLockLayout.setVisibility(View.VISIBLE);
                menuScroll.setVisibility(View.GONE);
                scrollView3.setVisibility(View.VISIBLE);

                snapshot = null;
                new ColorsView$4(ColorsView.this).onClick(v);
            }
        });
        // Reverse of the lock icon: brings back the main menu, hides the background lock bar and
        // panel, then passes the click to a new ColorsView$5.
        bgLockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuScroll.setVisibility(View.VISIBLE);
                bgLockLayout.setVisibility(View.GONE);
                scrollView3.setVisibility(View.INVISIBLE);
                new ColorsView$5(ColorsView.this).onClick(v);
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 100);
    }

    @Override
    public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateSupportNavigateUpTaskStack(builder);

    }

    /**
     * Request code 1 builds a camera chooser from each ACTION_IMAGE_CAPTURE activity, giving each
     * the cache Uri as EXTRA_OUTPUT when there is one, and starts it under code 1. Request code 2
     * with permissions granted opens pickImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(this, null, grantResults)) {
                Uri outputFileUri = getCacheImageUri();

                final List<Intent> cameraIntents = new ArrayList<>();
                final PackageManager packageManager = getPackageManager();
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                final List<ResolveInfo> listCam = packageManager
                        .queryIntentActivities(captureIntent, 0);
                for (ResolveInfo res : listCam) {
                    final Intent intent = new Intent(captureIntent);
                    intent.setComponent(
                            new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    intent.setPackage(res.activityInfo.packageName);
                    if (outputFileUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    }
                    cameraIntents.add(intent);
                }

                // Same main-intent choice as pickImage: DocumentsActivity if present, else the
                // last match, removed from the list before the others become initial intents. At
                // least one camera activity must exist.
                Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
                for (Intent intent : cameraIntents) {
                    if (intent.getComponent().getClassName()
                            .equals("com.android.documentsui.DocumentsActivity")) {
                        mainIntent = intent;
                        break;
                    }
                }
                cameraIntents.remove(mainIntent);

                final Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

                chooserIntent
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

                startActivityForResult(chooserIntent, 1);
            }
        } else if (requestCode == 2 && PermissionUtils.verifyPermissions(this, getWindow().getDecorView(), grantResults)) {
            pickImage();
        }
    }

    /**
     * Clears the bundle after super has filled it, so nothing, view state included, is carried
     * into a recreated activity.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    private Bitmap drawingCacheBitmap;
    Dialog textDialog;
    RelativeLayout addTextLayout;
    RelativeLayout drawTextLayout;
    RelativeLayout textStyleLayout;
    RelativeLayout textPatternLayout;
    RelativeLayout textSizeLayout;
    RelativeLayout textBlurLayout;
    LinearLayout blurTab;
    LinearLayout colorTab;
    LinearLayout patternTab;
    LinearLayout styleTab;
    LinearLayout sizeTab;
    ImageView strokeColorImage;
    ImageView textBackButton;
    SeekBar textSizeBar;
    SeekBar strokeBar;
    SeekBar shadowBar;
    RecyclerView patternList;
    RecyclerView fontList;
    EditText textInput;
    /**
     * Written by both opacity listeners, so it holds the progress of whichever bar changed last.
     */
    int opacityProgress;
    int blurProgress;

    private Bitmap pendingBitmap;
    /**
     * Colour last passed to applyBackgroundColor.
     */
    int backgroundColor = Color.WHITE;
    int lastIndex = 0;
    int selectedPattern = 0;
    int selectedFont = 0;

    /**
     * Maps the bar inversely to the active sticker's alpha, opacity = 1 - progress / max: with max
     * 100, progress 25 gives 0.75 and the full travel gives 0. activeSticker must be set before
     * the bar moves.
     */
    SeekBar.OnSeekBarChangeListener stickerOpacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            opacityProgress = opacitySeekBar.getProgress();
            float opacity = 1 - (float) opacityProgress / opacitySeekBar
                    .getMax();
            activeSticker.setAlpha(opacity);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Same inverse mapping for backImage, dividing by opacitySeekBar's max; with both maxima at
     * 100, progress 40 leaves the photo at 0.6.
     */
    SeekBar.OnSeekBarChangeListener imageOpacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            opacityProgress = imageOpacitySeekBar.getProgress();
            float opacity = 1 - (float) opacityProgress / opacitySeekBar
                    .getMax();
            backImage.setAlpha(opacity);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Each change blurs the untouched background again rather than the last result, so blur never
     * builds up: the picked AppState.selectedBackground, else AppState.backgroundBitmap, which
     * onCreate resets to bg1. The bar's progress is the blur radius.
     */
    SeekBar.OnSeekBarChangeListener blurListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Radius 0 gives an unblurred copy; larger values add passes at halving distances, for
            // example 6, 3 and 1 for radius 6.
            int radius = blurSeekBar.getProgress();
            blurredBitmap = blurBitmap(AppState.selectedBackground != null ? AppState.selectedBackground : AppState.backgroundBitmap, radius);
            effectImage.setImageBitmap(blurredBitmap);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    int iconSize;
    int unitSize;
    int initialTextSize = 13;
    int noColor = Color.WHITE;
    /**
     * Shared by strokeBar and shadowBar as the shadow colour, and set only by the stroke colour
     * pick.
     */
    int strokeColor;
    /**
     * Colour given to the zero-radius setShadowLayer call in setOverlayText.
     */
    int textColorValue = Color.BLACK;
    /**
     * Last text confirmed with the done button; the colour pick handlers pass it back to
     * setOverlayText.
     */
    public String textContent = "";
    int textSize = 0;
    /**
     * Alpha driven by the shove gesture, kept between 0 and 255.
     */
    private int alpha = 0xff;
    SharedPreferences prefs;
    /**
     * Static, so once showStickerCategories sets it to false it stays false for later instances in
     * the same process.
     */
    public static boolean firstLaunch = true;

    /**
     * Adds the detector's shove delta in pixels to alpha and clamps to 0..255: 250 plus 20 stops
     * at 255, and 10 minus 30 stops at 0.
     */
    private final class OpacityGestureListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            alpha += detector.getShovePixelsDelta();

            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }
            return true;
        }
    }

    /**
     * Multiplies in each step's scale ratio: 8 times 1.5 is 12, which the clamp below holds at 10.
     */
    private final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Subtracts each step's rotation delta in degrees, so the stored angle moves opposite to the
     * sign the detector reports.
     */
    private final class RotateGestureListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            rotation -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adds the focus point's movement since the previous event to the photo's centre.
     */
    private final class MoveGestureListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.focusDelta;
            translateX += d.x;
            translateY += d.y;
            return true;
        }
    }

}
