package com.fenbenix.mehndidesigns.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.R;

/**
 * One picture full screen (a file path or a web address in "imageurl"): the image loader decodes
 * it and tells ImageLoadCallback, which puts it on screen (showImage) or says it failed.
 */
public class FullImageActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE = "imageurl";

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageView = findViewById(R.id.full_image);
        findViewById(R.id.btn_full_image_back).setOnClickListener(new ClickActionListener(this, 2));
        com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).listener(new ImageLoadCallback(this)).submit();
    }

    /** Shows the decoded picture (TaskDispatcher 10, posted by ImageLoadCallback). */
    public void showImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
