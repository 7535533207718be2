/*
 * Lets the user choose a suit frame and hands the choice back to the screen that started this one
 * for a result. onCreate copies the frame ids into an array and builds the grid through showGrid.
 * It then sets the tap listener on the adapter that showGrid returns; SelectBackgroundActivity
 * reuses showGrid the same way.
 */
package com.lorlarex.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lorlarex.adapter.ImageAdapter;
import com.lorlarex.utils.FrameData;
import com.picmaster.mensuit.suitmaster.R;

/**
 * Shows the suit frames; a tap returns the frame's position in "Selected_Frame_Positon".
 */
public class FramesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageAdapter takes an int array, so the boxed list is copied into one.
        int[] ids = new int[FrameData.frameIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = FrameData.frameIds.get(i);
        }
        showGrid(this, "Suits", ids).onItemClickListener =
                new ImageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The result is set before finish so that it reaches the caller; a
                        // receiver has to use this exact key.
                        setResult(RESULT_OK, new Intent().putExtra("Selected_Frame_Positon", position));
                        finish();
                    }
                };
    }

    /** Shows ids in a two-column grid under title, with a back control that closes the screen. */
    static ImageAdapter showGrid(final AppCompatActivity activity, String title, int[] ids) {
        // The layout must be set first, because the views looked up below exist only after it.
        activity.setContentView(R.layout.recycle);
        ((TextView) activity.findViewById(R.id.txtTitle)).setText(title);
        activity.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two columns that scroll vertically; a staggered grid lets frames of different heights
        // sit without gaps.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ImageAdapter adapter = new ImageAdapter(ids, null);
        list.setAdapter(adapter);
        return adapter;
    }
}
