package com.fenbenix.mehndidesigns.activities.newUi;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.BioToggleListener;
import com.fenbenix.mehndidesigns.activities.DialogClickListener;
import com.fenbenix.mehndidesigns.activities.MainPagerAdapter;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * The new-look downloads gallery: videos, photos, saved statuses and audio (MainPagerAdapter),
 * the gallery-lock switch (BioToggleListener 1) and the tutorial (DialogClickListener 1).
 */
public class GalleryActivityNewUi extends AppCompatActivity {
    public static int sharedCode = 0;

    /** The views of activity_gallery (shared layout). */
    public static final class Binding {
        public final ViewPager2 viewPager;
        public final SmoothBottomBar bottomBar;
        public final SwitchCompat lockSwitch;

        Binding(AppCompatActivity activity) {
            viewPager = activity.findViewById(R.id.gallery_pager);
            bottomBar = activity.findViewById(R.id.gallery_bottom_bar);
            lockSwitch = activity.findViewById(R.id.gallery_lock_switch);
        }
    }

    public Binding binding;
    public boolean bioEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        binding = new Binding(this);
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        binding.bottomBar.setMenu(R.menu.gallery_tabs_new_ui);
        binding.bottomBar.setOnItemSelectedListener(position -> {
            binding.viewPager.setCurrentItem(position);
            return false;
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomBar.setItemActiveIndex(position);
            }
        });

        SharedPreferences preferences = getSharedPreferences("whatsapp_pref", 0);
        bioEnabled = preferences.getBoolean("isBio", false);
        binding.lockSwitch.setChecked(bioEnabled);
        binding.lockSwitch.setOnCheckedChangeListener(new BioToggleListener(this, binding.lockSwitch, preferences, 1));

        if (!preferences.getBoolean("istutshownlong", false)) {
            new AlertDialog.Builder(this).setTitle(R.string.gallery).setMessage(R.string.gallery_tutorial)
                    .setPositiveButton(R.string.dont_show_again, new DialogClickListener(this, 1))
                    .setNegativeButton(R.string.ok, null).show();
        }
    }
}
