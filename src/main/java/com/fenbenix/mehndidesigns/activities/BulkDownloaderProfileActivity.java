/*
 * Loads one Instagram user's feed a page at a time and lets the user tick posts for download. Each
 * lookup fills pendingPosts, and runPendingAction moves them into posts, the list the grid shows.
 * userId and nextMaxId carry state from one lookup to the next: the first lookup resolves the id
 * from the username, and later lookups reuse it and continue from the stored cursor. An empty
 * nextMaxId hides the load-more button and stops scroll events being passed on. Downloads use a
 * post's video address when it has one, and its picture otherwise.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import downloader.FileDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import profile.ProfileLookupTask;

/**
 * One Instagram profile's posts for bulk download: the posts are looked up (ProfileLookupTask),
 * shown in a grid with check boxes, and the checked ones (or all) are downloaded. "Load more"
 * fetches the next page; reaching the end of the grid says so (PostedTask 8).
 */
public class BulkDownloaderProfileActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the search screen passes the tapped username.
     */
    public static final String EXTRA_USERNAME = "username";

    /** One post: its picture, its video (if any) and whether it is checked. */
    public static final class Post {
        public final String code;
        public final String imageUrl;
        /**
         * This is "" when the item has no video_versions, and both the grid's video mark and the
         * download choice test it for emptiness.
         */
        public final String videoUrl;
        /**
         * The flag is kept on the model rather than the row, so ticks survive row recycling; the
         * check box and select-all both write it.
         */
        public boolean checked;

        public Post(String code, String imageUrl, String videoUrl) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
        }
    }

    /** One page of posts and where the next page starts ("" when none). */
    public static final class Page {
        /**
         * The numeric id that the feed address needs.
         */
        public final String userId;
        public final ArrayList<Post> posts = new ArrayList<>();
        /**
         * Stays "" unless the answer says more items are available.
         */
        public String nextMaxId = "";

        Page(String userId) {
            this.userId = userId;
        }
    }

    public final ArrayList<Post> posts = new ArrayList<>();
    /**
     * Hand-off buffer that the lookup's callback appends to; runPendingAction empties it, so each
     * page reaches the grid once.
     */
    public final ArrayList<Post> pendingPosts = new ArrayList<>();
    public String username = "";
    public String userId = "";
    /**
     * Cursor from the last feed answer; it is "" both before the first page and after the last
     * one.
     */
    public String nextMaxId = "";
    public RecyclerView recyclerView;
    public PostAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_downloader_profile);
        // A missing extra becomes "", so the title and the file names never receive null.
        username = getIntent().getStringExtra(EXTRA_USERNAME) == null ? "" : getIntent().getStringExtra(EXTRA_USERNAME);
        ((TextView) findViewById(R.id.bulk_profile_name)).setText(username);
        recyclerView = findViewById(R.id.bulk_profile_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PostAdapter(this);
        recyclerView.setAdapter(adapter);
        androidx.recyclerview.widget.LoadMoreScrollWatcher endWatcher = new androidx.recyclerview.widget.LoadMoreScrollWatcher(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // Only downward scrolls, and only while another page exists, are forwarded to the
                // watcher.
                if (dy > 0 && !nextMaxId.isEmpty()) {
                    endWatcher.onScrolled(list);
                }
            }
        });
        // All three buttons share one listener kind; handleClick tells them apart by view id.
        findViewById(R.id.btn_bulk_select_all).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.btn_bulk_download).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.btn_bulk_load_more).setOnClickListener(new ClickActionListener(this, 1));
        // The first lookup runs with userId and nextMaxId both empty, so fetchPage first resolves
        // the id from the username.
        loadPage();
    }

    /** Looks up the next page of posts off the main thread; the found page is shown through runPendingAction. */
    public void loadPage() {
        // The cookies, id and cursor are copied into locals so the lambda uses this request's
        // values even if the fields change before it runs.
        String cookies = InstagramLoginActivity.savedCookies(this);
        String knownUserId = userId;
        String maxId = nextMaxId;
        new ProfileLookupTask(this, () -> fetchPage(username, knownUserId, maxId, cookies), found -> {
            Page page = (Page) found;
            // Storing the id lets later pages skip the profile request.
            userId = page.userId;
            nextMaxId = page.nextMaxId;
            pendingPosts.addAll(page.posts);
            runOnUiThread(new androidx.activity.PostedTask(this, 7));
        }).start();
    }

    /** Instagram's answers: the profile (for the user id) and one page of the user's feed; null when nothing is public. */
    public static Page fetchPage(String username, String userId, String maxId, String cookies) throws Exception {
        // An empty id costs one extra request, which maps the username to its id.
        String id = userId;
        if (id.isEmpty()) {
            JSONObject profile = getJson(InstagramLoginActivity.instagramBase + "/api/v1/users/web_profile_info/?username=" + username, cookies);
            id = profile.getJSONObject("data").getJSONObject("user").getString("id");
        }
        // For example, id "123" with cursor "" gives .../feed/user/123/?count=24; cursor "abc"
        // appends &max_id=abc.
        JSONObject feed = getJson(InstagramLoginActivity.instagramBase + "/api/v1/feed/user/" + id + "/?count=24"
                + (maxId.isEmpty() ? "" : "&max_id=" + maxId), cookies);
        JSONArray items = feed.optJSONArray("items");
        // A missing or empty items array gives null rather than an empty Page.
        if (items == null || items.length() == 0) {
            return null;
        }
        Page page = new Page(id);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // The first candidate's url is taken as the picture; an item without image_versions2
            // makes getJSONObject throw, and the exception leaves fetchPage.
            String image = item.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url");
            JSONArray videos = item.optJSONArray("video_versions");
            page.posts.add(new Post(item.optString("code"), image, videos == null ? "" : videos.getJSONObject(0).getString("url")));
        }
        // With more_available false or absent, the cursor becomes "", which ends paging.
        page.nextMaxId = feed.optBoolean("more_available") ? feed.optString("next_max_id") : "";
        return page;
    }

    public static JSONObject getJson(String url, String cookies) throws Exception {
        // Every request carries the saved cookies and the Instagram user agent.
        Request request = new Request.Builder().url(com.fenbenix.mehndidesigns.utils.ServerAddress.of(url)).header("Cookie", cookies)
                .header("User-Agent", InstagramLoginActivity.INSTAGRAM_USER_AGENT).build();
        // execute() blocks, so this must run off the main thread; try-with-resources closes the
        // response, and a body that is not a JSON object throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Shows the posts that the last lookup found. */
    public static void runPendingAction(BulkDownloaderProfileActivity activity) {
        // Posts are moved and then the buffer is cleared, so the next lookup adds only its own
        // posts.
        activity.posts.addAll(activity.pendingPosts);
        activity.pendingPosts.clear();
        activity.adapter.notifyDataSetChanged();
        activity.findViewById(R.id.bulk_profile_progress).setVisibility(View.GONE);
        // The load-more button shows only while a cursor exists.
        activity.findViewById(R.id.btn_bulk_load_more).setVisibility(activity.nextMaxId.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Select all, download the checked posts (all when none is checked), load more. */
    public static void handleClick(BulkDownloaderProfileActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.btn_bulk_select_all) {
            for (Post post : activity.posts) {
                post.checked = true;
            }
            activity.adapter.notifyDataSetChanged();
        } else if (id == R.id.btn_bulk_download) {
            boolean anyChecked = false;
            for (Post post : activity.posts) {
                // After this loop anyChecked is true if at least one post is ticked.
                anyChecked |= post.checked;
            }
            int count = 0;
            for (Post post : activity.posts) {
                // With nothing ticked every post passes. For example, with three unticked posts,
                // count ends at 3; with only the second ticked, only that post is downloaded and
                // count is 1.
                if (post.checked || !anyChecked) {
                    boolean video = !post.videoUrl.isEmpty();
                    // For username "abc" and code "XYZ", a video post is saved as
                    // abc_instagram_XYZ.mp4.
                    FileDownloader.download(activity, video ? post.videoUrl : post.imageUrl,
                            activity.username + "_instagram_" + post.code, video ? ".mp4" : ".png");
                    count++;
                }
            }
            com.bumptech.glide.AppUtils.showToast(activity, activity.getString(R.string.downloads_started, count));
        } else if (id == R.id.btn_bulk_load_more && !activity.nextMaxId.isEmpty()) {
            activity.findViewById(R.id.bulk_profile_progress).setVisibility(View.VISIBLE);
            activity.loadPage();
        }
    }

    /** The grid's rows: picture, video mark and check box. */
    public static final class PostHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView videoMark;
        public final CheckBox checkBox;

        public PostHolder(View view) {
            super(view);
            image = view.findViewById(R.id.bulk_post_image);
            videoMark = view.findViewById(R.id.bulk_post_video);
            checkBox = view.findViewById(R.id.bulk_post_check);
        }
    }

    public static final class PostAdapter extends RecyclerView.Adapter {
        public final BulkDownloaderProfileActivity activity;

        public PostAdapter(BulkDownloaderProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PostHolder(LayoutInflater.from(activity).inflate(R.layout.item_bulk_post, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PostHolder row = (PostHolder) holder;
            Post post = activity.posts.get(position);
            com.bumptech.glide.Glide.with(activity).load(post.imageUrl).into(row.image);
            row.videoMark.setVisibility(post.videoUrl.isEmpty() ? View.GONE : View.VISIBLE);
            // A tap opens the picture address, even for video posts.
            row.image.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, FullImageActivity.class).putExtra(FullImageActivity.EXTRA_IMAGE, post.imageUrl)));
            // The old listener is detached first because it belongs to the post this recycled row
            // showed before; otherwise setChecked would overwrite that post's flag.
            row.checkBox.setOnCheckedChangeListener(null);
            row.checkBox.setChecked(post.checked);
            row.checkBox.setOnCheckedChangeListener((button, checked) -> post.checked = checked);
        }

        @Override
        public int getItemCount() {
            // The count follows posts only, so pendingPosts stay hidden until they are moved.
            return activity.posts.size();
        }
    }
}
