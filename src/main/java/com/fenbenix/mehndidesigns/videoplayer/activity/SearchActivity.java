/*
 * Searches the shared video list by title and plays a chosen result. onQueryTextChange filters
 * Appcontroller.helper.videoList in two passes: first case-insensitive prefix matches, then
 * case-sensitive substring matches not already listed. It then hands the list to the VideoAdapter.
 * Submitting a query or touching the list hides the keyboard and clears focus. playVideo turns
 * background mode off and opens PlayVideoActivity through videoLauncher, whose result is passed to
 * a TaskDispatcher.
 */
package com.fenbenix.mehndidesigns.videoplayer.activity;

import contracts.StartActivityContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentLinearLayoutManager;

import app.video.list.VideoAdapter;

import app.base.SearchCollapseListener;
import app.base.BaseActivity;

import callbacks.OnVideoSelectedListener;

import model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.webview.compat.TaskDispatcher;

public class SearchActivity extends BaseActivity
         implements SearchView.OnQueryTextListener,
        View.OnTouchListener, OnVideoSelectedListener {

    @Override
    public final void playVideo() {
        Appcontroller.helper.playbackController.setBackgroundMode(false);
        Intent intent = new Intent(SearchActivity.this,
                PlayVideoActivity.class
        );
        videoLauncher.launch(intent);
    }

    /**
     * Replaced by a fresh list for every non-blank query and cleared in place for a blank one.
     */
    public ArrayList results = new ArrayList<>();
    public SearchView searchView;
    /**
     * Query last handled. It starts null, so the first query always runs, and an identical repeat
     * is skipped.
     */
    public String lastQuery;
    public VideoAdapter resultAdapter;
    public InputMethodManager inputMethodManager;

    /**
     * Registered as a field initialiser, so it is in place before the activity starts, which the
     * activity-result API requires.
     */
    public final ActivityResultLauncher videoLauncher = registerForActivityResult(new StartActivityContract(), new TaskDispatcher(this, 11));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled();
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
        recyclerView.setAdapter(resultAdapter = new VideoAdapter(this, this));
        // Touching the list dismisses the keyboard through onTouch.
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) findItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search_title));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        findItem.setOnActionExpandListener(new SearchCollapseListener(this));
        // Expanding the item at once opens the search field as soon as the menu is built.
        menu.findItem(R.id.action_search).expandActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Skipping repeats means a submit of the text just typed does not rebuild the list.
        if (query.equals(this.lastQuery)) {
            return true;
        }
        this.lastQuery = query;
        // Whitespace-only input empties the list rather than matching every title.
        if (query.trim().equals("")) {
            this.results.clear();
            this.resultAdapter.updateItems(this.results);
        } else {
            // Pattern.quote makes the query's characters match literally. For example, "a.b" gives
            // (?i)(\Qa.b\E).*, which matches "A.B clip" but not "axb clip".
            String format = "(?i)(bea).*".replace("bea", Pattern.quote(this.lastQuery));
            this.results = new ArrayList();
            ArrayList arrayList = Appcontroller.helper.videoList;
            // With no videos loaded the adapter is not updated, so the previous results stay on
            // screen although results is already empty.
            if (arrayList == null || arrayList.size() == 0) {
                return true;
            }
            // Titles starting with the query come first
            Iterator it = Appcontroller.helper.videoList.iterator();
            while (it.hasNext()) {
                VideoItem prefixMatch = (VideoItem) it.next();
                // matches needs the whole title to fit, and the trailing .* turns this into a
                // prefix test.
                if (prefixMatch.title.matches(format)) {
                    this.results.add(prefixMatch);
                }
            }
            // Then titles containing the query, skipping entries already listed
            String queryText = this.lastQuery;
            Iterator it2 = Appcontroller.helper.videoList.iterator();
            while (it2.hasNext()) {
                VideoItem containsMatch = (VideoItem) it2.next();
                // Unlike the first pass this test is case-sensitive: "cat" finds "my cat" but not
                // "My Cat".
                if (containsMatch.title.contains(queryText)) {
                    boolean alreadyAdded = false;
                    if (this.results != null && this.results.size() != 0) {
                        for (Object result : this.results) {
                            // Entries count as the same when a listed result's path contains this
                            // video's path, not only when the paths are equal.
                            if (((VideoItem) result).path.contains(containsMatch.path)) {
                                alreadyAdded = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyAdded) {
                        this.results.add(containsMatch);
                    }
                }
            }
            this.resultAdapter.updateItems(this.results);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Reuses the change handler; because of the lastQuery check, an unchanged query does not
        // rebuild the results.
        onQueryTextChange(query);
        if (this.searchView != null) {
            if (this.inputMethodManager != null) {
                this.inputMethodManager.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            }
            this.searchView.clearFocus();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.searchView != null) {
            if (this.inputMethodManager != null) {
                this.inputMethodManager.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            }
            this.searchView.clearFocus();
        }
        // Returning false lets the RecyclerView still handle the touch for scrolling and item
        // clicks.
        return false;
    }

}
