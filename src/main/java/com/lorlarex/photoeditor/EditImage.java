/*
 * Starts the edit flow. A single button is the whole screen, and a tap asks the system for any
 * image. The returned content URI is decoded into AppState.personBitmap before ColorsView is
 * started.
 */
package com.lorlarex.photoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.lorlarex.data.AppState;
import com.picmaster.mensuit.suitmaster.R;

import java.io.InputStream;

/**
 * The start screen: its button opens the system image picker, and the picked photo opens in
 * ColorsView.
 */
public class EditImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pick = new Button(this);
        pick.setText(R.string.pick_photo);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 1 is what onActivityResult checks to know this reply.
                startActivityForResult(intent, 1);
            }
        });
        setContentView(pick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without a URI ends here without touching the stored photo.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream even when decoding throws. decodeStream itself
        // returns null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            AppState.personBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("EditImage", "cannot read the picked photo", e);
        }
        if (AppState.personBitmap != null) {
            startActivity(new Intent(this, ColorsView.class));
        }
    }
}
