/*
 * Displays the image file named by the "imgPath" extra. The share control offers it to other apps
 * through a chooser, using a content URI from FileProvider rather than the raw file path.
 */
package com.lorlarex.photoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.picmaster.mensuit.suitmaster.R;

import java.io.File;

/**
 * Shows the picture saved at the extra "imgPath", and shares it with other apps.
 */
public class ShareImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final String path = getIntent().getStringExtra("imgPath");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority must equal the one the app's FileProvider is declared with, here
                // the package name plus ".fileprovider".
                Uri uri = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".fileprovider", new File(path));
                // The read grant lets the receiving app open the URI without a storage permission
                // of its own.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
