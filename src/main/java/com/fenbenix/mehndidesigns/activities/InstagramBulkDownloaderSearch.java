/*
 * Searches Instagram users for a submitted query and lists their usernames; tapping one opens that
 * profile's bulk screen. A search needs the Instagram log-in. The log-in button opens
 * InstagramLoginActivity with request code 200 and hides itself when the result is RESULT_OK.
 * usernames backs the list adapter and is replaced on each successful answer.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.fenbenix.mehndidesigns.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import network.ApiCall;
import network.ResponseListener;

/**
 * Instagram user search for the bulk downloader: a submitted query (SearchQueryListener) lists the
 * matching users; a tapped user opens BulkDownloaderProfileActivity. Needs the Instagram log-in.
 */
public class InstagramBulkDownloaderSearch extends AppCompatActivity {
    /**
     * The ArrayAdapter wraps this same list, so clearing it, adding to it and calling
     * notifyDataSetChanged updates the rows.
     */
    public final ArrayList<String> usernames = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_bulk_downloader_search);
        progressBar = findViewById(R.id.bulk_search_progress);
        ((SearchView) findViewById(R.id.bulk_search_view)).setOnQueryTextListener(new SearchQueryListener(this));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, usernames);
        ListView list = findViewById(R.id.bulk_search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, BulkDownloaderProfileActivity.class);
            // The row position indexes usernames directly, so the list and the adapter must stay
            // in step.
            intent.putExtra(BulkDownloaderProfileActivity.EXTRA_USERNAME, usernames.get(position));
            startActivity(intent);
        });
        // Both buttons share one listener kind; handleClick opens the log-in for its button and
        // closes the screen for any other.
        findViewById(R.id.btn_bulk_login).setOnClickListener(new ClickActionListener(this, 4));
        findViewById(R.id.btn_bulk_back).setOnClickListener(new ClickActionListener(this, 4));
        // The log-in button shows only while no Instagram log-in is stored.
        findViewById(R.id.btn_bulk_login).setVisibility(InstagramLoginActivity.isLoggedIn(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 200 has to match the request code used in handleClick.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            findViewById(R.id.btn_bulk_login).setVisibility(View.GONE);
        }
    }

    /** The log-in and back buttons. */
    public static void handleClick(InstagramBulkDownloaderSearch activity, View view) {
        if (view.getId() == R.id.btn_bulk_login) {
            activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
        } else {
            activity.finish();
        }
    }

    /** Asks Instagram for the users matching the query and lists their names. */
    public void loadSearchData(String query) {
        // Without a log-in, no request is sent.
        if (!InstagramLoginActivity.isLoggedIn(this)) {
            com.bumptech.glide.AppUtils.showToast(this, getString(R.string.login_first));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The query is URI-encoded, so "a b" is sent as a%20b.
        new ApiCall(InstagramLoginActivity.request(this, InstagramLoginActivity.instagramBase + "/web/search/topsearch/?query=" + android.net.Uri.encode(query))).enqueue(new ResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                // Old results are cleared only once an answer arrives; after an error the previous
                // list stays.
                usernames.clear();
                JSONArray users = response.optJSONArray("users");
                // A missing users array skips the loop and leaves the list empty, which triggers
                // the no-users toast.
                for (int i = 0; users != null && i < users.length(); i++) {
                    // Entries without a "user" object are skipped.
                    JSONObject user = users.optJSONObject(i).optJSONObject("user");
                    if (user != null) {
                        usernames.add(user.optString("username"));
                    }
                }
                adapter.notifyDataSetChanged();
                if (usernames.isEmpty()) {
                    com.bumptech.glide.AppUtils.showToast(InstagramBulkDownloaderSearch.this, getString(R.string.no_users_found));
                }
            }

            @Override
            public void onError(ANError error) {
                // An error hides the progress bar and keeps the current list.
                progressBar.setVisibility(View.GONE);
                com.bumptech.glide.AppUtils.showToast(InstagramBulkDownloaderSearch.this, getString(R.string.error_occ));
            }
        });
    }
}
