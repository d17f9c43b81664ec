/*
 * Shows two name lists, followers at index 0 and following at index 1, in a ViewPager whose pages
 * are built on demand from lists and adapters created once in onCreate. With no saved session, the
 * login screen is started for result 200 first, and the lists load only after it returns
 * RESULT_OK; any other result closes this screen. loadLists starts one ProfileLookupTask per kind,
 * and each result replaces that page's names and refreshes its adapter, so a page already on
 * screen updates in place.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenbenix.mehndidesigns.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import me.ibrahimsn.lib.SmoothBottomBar;
import profile.ProfileLookupTask;

/**
 * The logged-in user's followers and followings, one page each; the bottom bar and the pager
 * follow each other (TabSelectListener 1, PageChangeListener 1).
 */
public class InstagramFollowersList extends AppCompatActivity {
    /** The views of activity_instagram_followers_list. */
    public static final class Binding {
        public final ViewPager viewPager;
        public final SmoothBottomBar bottomBar;

        Binding(AppCompatActivity activity) {
            viewPager = activity.findViewById(R.id.followers_pager);
            bottomBar = activity.findViewById(R.id.followers_bottom_bar);
        }
    }

    public Binding binding;
    /**
     * Index i of pages and pageAdapters is the same page: each ArrayAdapter wraps the very list at
     * that index, so edits to pages.get(i) show once notifyDataSetChanged is called.
     */
    public final ArrayList<ArrayList<String>> pages = new ArrayList<>();
    public final ArrayList<ArrayAdapter<String>> pageAdapters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_followers_list);
        binding = new Binding(this);
        // Two pages, matching the two kinds fetched in loadLists; getCount follows pages.size().
        for (int i = 0; i < 2; i++) {
            ArrayList<String> names = new ArrayList<>();
            pages.add(names);
            pageAdapters.add(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ListView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ListView is made whenever the pager needs the page, but it takes the
                // stored adapter, so the names survive the view being destroyed and rebuilt.
                ListView list = new ListView(InstagramFollowersList.this);
                list.setAdapter(pageAdapters.get(position));
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        binding.bottomBar.setMenu(R.menu.followers_tabs);
        binding.bottomBar.setOnItemSelectedListener(new TabSelectListener(this, 1));
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        if (InstagramLoginActivity.isLoggedIn(this)) {
            loadLists();
        } else {
            // Request code 200 is the one matched in onActivityResult.
            startActivityForResult(new Intent(this, InstagramLoginActivity.class), 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                loadLists();
            } else {
                // A cancelled or failed login leaves nothing to show, so this screen closes too.
                finish();
            }
        }
    }

    /** Fetches both lists off the main thread and fills the pages. */
    public void loadLists() {
        String cookies = InstagramLoginActivity.savedCookies(this);
        // The id is the ds_user_id cookie, e.g. a cookie string "ds_user_id=42; sessionid=x" gives
        // "42".
        String userId = InstagramLoginActivity.cookieValue(cookies, "ds_user_id");
        String[] kinds = {"followers", "following"};
        for (int i = 0; i < kinds.length; i++) {
            // A per-iteration copy of i, because the result lambda runs later and needs an
            // effectively final index.
            int page = i;
            // For the first kind and id 42 this is instagramBase +
            // "/api/v1/friendships/42/followers/".
            String url = InstagramLoginActivity.instagramBase + "/api/v1/friendships/" + userId + "/" + kinds[i] + "/";
            // The first lambda fetches and parses; the second receives its result, cast back to
            // the list that usernames built.
            new ProfileLookupTask(this, () -> usernames(BulkDownloaderProfileActivity.getJson(url, cookies)), found -> {
                // Clearing first makes a repeated load replace the names rather than append to
                // them.
                pages.get(page).clear();
                pages.get(page).addAll((ArrayList<String>) found);
                pageAdapters.get(page).notifyDataSetChanged();
            }).start();
        }
    }

    public static ArrayList<String> usernames(JSONObject answer) {
        ArrayList<String> names = new ArrayList<>();
        // A missing or non-array "users" field gives an empty list instead of an exception, and an
        // entry without "username" adds an empty string.
        JSONArray users = answer.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            names.add(users.optJSONObject(i).optString("username"));
        }
        return names;
    }
}
