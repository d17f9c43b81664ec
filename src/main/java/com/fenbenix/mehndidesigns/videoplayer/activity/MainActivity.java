/*
 * Main screen of the video player. It checks storage access, then builds a two-tab pager for
 * videos and folders, and it can show a mini audio player bar. onCreate registers the result
 * launcher, then checks permission for the running Android version. Only when that check passes
 * does onReady wire the ViewPager2, tabs and toolbar; otherwise the user gets a rationale dialog
 * on Android 13 and up, or a runtime request on older versions. Selecting a tab moves the pager
 * through onTabSelected, and a PageChangeListener is attached to the pager.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import listeners.ViewClickListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PollingTask;
import androidx.appcompat.widget.WidgetClickListener;
import androidx.room.AppSettings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.DialogClickListener;
import com.google.android.material.tabs.TabLayout;

import app.video.list.MainPagerAdapter;

import app.base.BaseActivity;
import app.base.PageChangeListener;

import contracts.LauncherContract;

import java.util.List;

import compat.ResultCallback;

import permissions.AppContextHolder;

import scanner.VideoScanner;

public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Overwritten on every onCreate and never cleared, so it refers to the most recently created
     * instance.
     */
    public static MainActivity instance;



    /**
     * READ_MEDIA_VIDEO exists only from Android 13, which is why it is checked only on the
     * TIRAMISU branches.
     */
    public final String[] storagePermissions = {Manifest.permission.READ_MEDIA_VIDEO};

    public ActivityResultLauncher permissionLauncher;
    public boolean rationaleShown = false;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Created in setupAudioPlayer and posted once to a main-thread Handler.
     */
    public PollingTask progressRunnable;
    public ImageView audioImage, closeButton, playPauseButton;
    /**
     * Passed to runOnUiThread as a Runnable, so its run method executes on the main thread; the
     * thread itself is never started in this class.
     */
    public Thread playbackThread;
    public TextView audioTitle;

    /**
     * Set to this activity in onCreate; used to reach resources, the fragment manager and the
     * action bar.
     */
    public MainActivity hostActivity;
    public final VideoScanner videoScanner = new VideoScanner();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player_main);
        hostActivity = this;
        instance = this;
        AppSettings.getInstance(this);

        // Register the activity result launcher
        permissionLauncher = registerForActivityResult(new LauncherContract(0), new ResultCallback(this, 9));

        // From Android 13 a missing media permission leads to the explanatory dialog. Below that,
        // both legacy storage permissions must already be granted, otherwise only
        // READ_EXTERNAL_STORAGE is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppContextHolder.hasPermissions(this, storagePermissions)) {
                showStoragePermissionRationale();
            } else {
                onReady();
            }
        } else {
            if (AppContextHolder.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && AppContextHolder.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onReady();
            } else {
                AppContextHolder.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, permissionTask);
            }
        }
        // Posted whatever the permission outcome, so it runs even when onReady has not.
        runOnUiThread(new androidx.activity.PostedAction(this, 17));
    }

    @Override
    public final void onReady() {
        // Runs only once storage access is confirmed, so viewPager and tabLayout stay null until
        // then.
        viewPager = findViewById(R.id.viewpager);
        ((List) viewPager.externalPageChangeCallbacks.callbacks).add(new PageChangeListener(this));

        // Tabs are added in this order, so tab 0 is videos and tab 1 folders. onTabSelected maps a
        // tab's position straight to the pager page.
        CharSequence[] mainTabsTitle = new CharSequence[]{hostActivity.getResources().getString(R.string._tab_videos), hostActivity.getResources().getString(R.string.tab_folder)};
        // The adapter gets the host's fragment manager and lifecycle, which it needs to create and
        // keep the page fragments.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(hostActivity.getSupportFragmentManager(), getLifecycle());

        viewPager.setAdapter(mainPagerAdapter);

        tabLayout = findViewById(R.id.tablayout);
        for (CharSequence title : mainTabsTitle) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        // Registers this activity so selecting a tab switches the page via onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        hostActivity.setSupportActionBar(findViewById(R.id.tool_bar));
        // Depends on the toolbar set just above to provide the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Opens SearchActivity without animation only when access is held. On Android 13 and up a
        // missing permission shows the rationale instead; on older versions the tap then does
        // nothing.
        if (itemId == R.id.action_search) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!AppContextHolder.hasPermissions(this, storagePermissions)) {
                    showStoragePermissionRationale();
                } else {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            } else {
                if (AppContextHolder.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        }


        // Returns false even after starting a search, so the framework keeps processing the item
        // as unhandled.
        return false;
    }

    /**
     * The early returns skip the dialog when access is already granted or the activity is
     * finishing. This avoids showing it on a closing screen or when it is not needed.
     */
    public final void showStoragePermissionRationale() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppContextHolder.hasPermissions(this, storagePermissions)) {
                // continue with statement
            } else {
                return;
            }
        } else {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.alert));
        builder.setMessage("Storage permission required for fetch videos");
        // The positive button's listener receives this activity; the negative button with a null
        // listener only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.yes), new DialogClickListener(this, 4));
        builder.setNegativeButton(getString(R.string.cancel), null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.position);
    }

    @Override
    public final void onDataLoaded() {

    }

    @Override
    public final void onDataRefreshed() {

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Shows the mini audio bar, wires close and play/pause, then runs playbackThread's task on the
     * UI thread, since it fills views; playbackThread must be assigned beforehand.
     */
    public final void setupAudioPlayer() {
        LinearLayout audioLayout = findViewById(R.id.layout_audio);
        audioLayout.setVisibility(View.VISIBLE);

        audioImage = findViewById(R.id.imageView);
        playPauseButton = findViewById(R.id.iv_play_pause);
        closeButton = findViewById(R.id.iv_close);
        audioTitle = findViewById(R.id.txtVideoTitle);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // Set close button listener
        closeButton.setOnClickListener(new WidgetClickListener(3, this, audioLayout));

        // Set play/pause button listener
        playPauseButton.setOnClickListener(new ViewClickListener(this, 5));

        // Run the playback thread's task (thumbnail and title) on the UI thread
        runOnUiThread(playbackThread);
        // new Handler() binds to the calling thread's Looper, so this method has to run on a
        // thread that has one, such as the main thread.
        progressRunnable = new PollingTask(16, this, progressBar);
        Handler handler = new Handler();
        handler.post(progressRunnable);
    }
}
