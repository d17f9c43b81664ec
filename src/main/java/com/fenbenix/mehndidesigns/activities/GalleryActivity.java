package com.fenbenix.mehndidesigns.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fenbenix.mehndidesigns.R;

import fragments.FirstTabFragment;
import fragments.SecondTabFragment;
import fragments.ThirdTabFragment;
import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * The downloads gallery: videos, photos and saved statuses in a pager whose bottom bar picks the
 * page (TabSelectListener 0); a switch keeps the gallery-lock choice (BioToggleListener 0); the
 * first visit shows a short tutorial that can be turned off (DialogClickListener 0).
 */
public class GalleryActivity extends AppCompatActivity {
    /** The views of activity_gallery. */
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
        showPages();
        binding.bottomBar.setOnItemSelectedListener(new TabSelectListener(this, 0));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomBar.setItemActiveIndex(position);
            }
        });

        SharedPreferences preferences = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        bioEnabled = preferences.getBoolean("isBio", false);
        binding.lockSwitch.setChecked(bioEnabled);
        binding.lockSwitch.setOnCheckedChangeListener(new BioToggleListener(this, binding.lockSwitch, preferences, kind()));

        if (!preferences.getBoolean("istutshownlong", false)) {
            new AlertDialog.Builder(this).setTitle(R.string.gallery).setMessage(R.string.gallery_tutorial)
                    .setPositiveButton(R.string.dont_show_again, new DialogClickListener(this, kind()))
                    .setNegativeButton(R.string.ok, null).show();
        }
    }

    /** The pages and the bottom bar's items, one per page. */
    protected void showPages() {
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(new FirstTabFragment(), getString(R.string.videos));
        adapter.addFragment(new SecondTabFragment(), getString(R.string.photos));
        adapter.addFragment(new ThirdTabFragment(), getString(R.string.statuses));
        binding.viewPager.setAdapter(adapter);
        binding.bottomBar.setMenu(R.menu.gallery_tabs);
    }

    /** The kind of the lock switch's and the tutorial's listeners: 0 here, 1 in the new-look gallery. */
    protected int kind() {
        return 0;
    }
}
