/*
 * Lists the videos of the folder held in Appcontroller.helper.selectedFolder. It hosts a
 * VideoListFragment in the fragment container and uses the folder's title as the toolbar title.
 * onCreate creates the fragment and adds it in a single committed transaction once the layout is
 * set. The options menu is cleared on every prepare, so the toolbar offers only the up arrow,
 * which finishes the activity.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import app.video.ui.VideoListFragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;

import app.base.BaseActivity;
import app.folder.FolderInfo;

public class FolderDetailActivity extends BaseActivity  {

    @Override
    public final void onBackPressed() {
        // getClass() only dereferences helper, so a null helper fails here with a
        // NullPointerException before the back press is handled.
        Appcontroller.helper.getClass();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoListFragment = new VideoListFragment();
        AppSettings.getInstance(this);
        setContentView(R.layout.activity_folder_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
        // The "VideoFragment" tag lets the fragment manager find this fragment by tag later.
        backStackRecord.add(R.id.fragment_container, videoListFragment, "VideoFragment");
        backStackRecord.commit();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled();
        }
        // The default title stays when no folder is selected or the folder has no title.
        FolderInfo folder = Appcontroller.helper.selectedFolder;
        if (folder != null) {
            String title = folder.title;
            if (title != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Appcontroller.helper.getClass();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        // Clearing on every prepare removes whatever the menu holds, so the toolbar shows no
        // items.
        menu.clear();
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        Appcontroller.helper.getClass();
        finish();
        return true;
    }
}
