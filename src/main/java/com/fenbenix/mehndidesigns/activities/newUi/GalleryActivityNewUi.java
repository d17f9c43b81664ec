package com.fenbenix.mehndidesigns.activities.newUi;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.GalleryActivity;
import com.fenbenix.mehndidesigns.activities.MainPagerAdapter;

/**
 * The new-look downloads gallery: videos, photos, saved statuses and audio (MainPagerAdapter),
 * the gallery-lock switch (BioToggleListener 1) and the tutorial (DialogClickListener 1).
 */
public class GalleryActivityNewUi extends GalleryActivity {
    @Override
    protected void showPages() {
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        binding.bottomBar.setMenu(R.menu.gallery_tabs_new_ui);
    }

    @Override
    protected int kind() {
        return 1;
    }
}
