/*
 * Shows image files passed through the intent in a ViewPager, starting at the given position, and
 * shares or deletes the one on screen. currentPosition is the index that share and delete read.
 * Deleting removes both the file and its list entry, then rebuilds the pages and keeps the index
 * in range. When the last image is deleted, the screen closes.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import provider.BaseFileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenbenix.mehndidesigns.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The downloaded pictures in a pager, opened at the tapped one ("imagesList", "pos");
 * currentPosition follows the pager (PageChangeListener 0) for the share and delete buttons.
 */
public class FullViewArrayActivity extends AppCompatActivity {
    /**
     * Each page is backed by an entry in this list, and deleteCurrent shrinks it.
     */
    public final ArrayList<File> images = new ArrayList<>();
    public int currentPosition = 0;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_array);
        // The extra has to be a serialized ArrayList of File; the cast is unchecked.
        images.addAll((ArrayList<File>) getIntent().getSerializableExtra("imagesList"));
        // Without "pos", the pager opens at the first image.
        currentPosition = getIntent().getIntExtra("pos", 0);
        viewPager = findViewById(R.id.full_view_pager);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView that Glide fills from the file's absolute path.
                ImageView image = new ImageView(FullViewArrayActivity.this);
                com.bumptech.glide.Glide.with(FullViewArrayActivity.this).load(images.get(position).getAbsolutePath()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and recreate every page on
                // notifyDataSetChanged, so after a delete the pages show the shifted list instead
                // of stale views.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
        viewPager.setCurrentItem(currentPosition);
        findViewById(R.id.btn_full_view_back).setOnClickListener(new ClickActionListener(this, 3));
        findViewById(R.id.btn_full_view_share).setOnClickListener(v -> shareCurrent());
        findViewById(R.id.btn_full_view_delete).setOnClickListener(v -> deleteCurrent());
    }

    public void shareCurrent() {
        // The file is shared as a content URI under the authority package name + ".provider"; the
        // read grant lets the receiving app open it.
        Uri uri = BaseFileProvider.getUriForFile(this, getPackageName() + ".provider", images.get(currentPosition));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    public void deleteCurrent() {
        // If the file cannot be deleted, the list and the pager stay unchanged.
        if (!images.get(currentPosition).delete()) {
            return;
        }
        images.remove(currentPosition);
        com.bumptech.glide.AppUtils.showToast(this, getString(R.string.file_del));
        if (images.isEmpty()) {
            finish();
            return;
        }
        // Example: with 3 images, deleting index 2 leaves size 2 and moves to min(2, 1) = 1;
        // deleting index 1 stays at 1, which now shows the next image.
        currentPosition = Math.min(currentPosition, images.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPosition);
    }
}
