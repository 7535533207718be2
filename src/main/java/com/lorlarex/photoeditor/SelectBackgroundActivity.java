/*
 * Offers a fixed set of background drawables through FramesActivity.showGrid. A tap decodes the
 * chosen drawable into AppState and returns to the editor rather than setting a result.
 */
package com.lorlarex.photoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.lorlarex.adapter.ImageAdapter;
import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

/**
 * Shows the backgrounds; a tap puts the chosen one in AppState.selectedBackground and brings the
 * editor back. The extra "bgcatId" is the position that the list starts at.
 */
public class SelectBackgroundActivity extends AppCompatActivity {
    /**
     * Positions in this array are the grid's item positions, and also the values that "bgcatId"
     * may hold.
     */
    static final int[] backgroundIds = {R.drawable.bg1, R.drawable.plain, R.drawable.pattern_01, R.drawable.pattern_02,
            R.drawable.pattern_03, R.drawable.pattern_04, R.drawable.pattern_05, R.drawable.pattern_06,
            R.drawable.pattern_07, R.drawable.pattern_08, R.drawable.pattern_09, R.drawable.pattern_10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set after the adapter is attached, which works because ImageAdapter
        // reads it only on a tap. The scroll that follows needs the recycler that showGrid has
        // just inflated.
        FramesActivity.showGrid(this, "Backgrounds", backgroundIds).onItemClickListener = new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppState.selectedBackground = BitmapFactory.decodeResource(getResources(), backgroundIds[position]);
                // CLEAR_TOP closes the activities above an existing ColorsView in the task, so the
                // editor comes back; finish closes this screen as well.
                startActivity(new Intent(SelectBackgroundActivity.this, ColorsView.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        };
        ((RecyclerView) findViewById(R.id.recycler_view)).scrollToPosition(getIntent().getIntExtra("bgcatId", 0));
    }
}
