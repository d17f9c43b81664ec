/*
 * Fetches Instagram story data with the saved login. loadStoryUsers runs on view creation when
 * logged in, after a successful log-in result (code 200) and on a confirmed refresh. It sends the
 * reels-tray and highlights-tray requests together, while loadUserStories and loadHighlight each
 * fetch one reel. Every request is built by instagramRequest from apiBase plus a path and is
 * parsed into a model class. A DownloadFragmentListener code marks which answer each request
 * carries. The static dialog handlers get the fragment from the listener objects that call them.
 */
package com.fenbenix.mehndidesigns.activities.newUi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.InstagramLoginActivity;
import com.fenbenix.mehndidesigns.models.storymodels.InstaHIghlightModelClass;
import com.fenbenix.mehndidesigns.models.storymodels.InstaStoryModelClass;
import com.fenbenix.mehndidesigns.models.storymodels.ReelsHighlightsMedia;
import com.fenbenix.mehndidesigns.models.storymodels.ReelsMedia;

import actions.ConfirmAction;
import adapters.HighlightsUsersListAdapter;
import adapters.StoryUsersListAdapter;
import app.listeners.DownloadConfirmClickListener;
import app.listeners.DownloadDialogClickListener;
import app.listeners.DownloadFragmentListener;
import fbadapters.UserListAdapter;
import network.ApiCall;
import network.ApiRequest;

/**
 * The stories page of the new-look home (logged-in Instagram): the users with stories, the user's
 * highlights, and the stories or highlight items of the user or highlight picked in those rows
 * (answers handled by DownloadFragmentListener 0 to 3). The search box filters the story users.
 */
public class DownloadMainFragmentNewUi extends Fragment {
    /**
     * Paths appended below all begin with "/", so this base must not end with one.
     */
    public static String apiBase = "https://i.instagram.com/api/v1";

    /** The views of fragment_download_main_new_ui. */
    public static final class Binding {
        public final View root;
        public final SearchView searchView;
        public final View refreshButton;
        public final View loadingView;
        public final RecyclerView storyUsersRecyclerView;
        public final RecyclerView storiesRecyclerView;
        public final View highlightsLayout;
        public final RecyclerView highlightsUsersRecyclerView;
        public final RecyclerView highlightsRecyclerView;

        Binding(View root) {
            this.root = root;
            searchView = root.findViewById(R.id.search_story_users);
            refreshButton = root.findViewById(R.id.btn_refresh_stories);
            loadingView = root.findViewById(R.id.loading_view);
            storyUsersRecyclerView = root.findViewById(R.id.story_users_recycler);
            storiesRecyclerView = root.findViewById(R.id.stories_recycler);
            highlightsLayout = root.findViewById(R.id.highlights_layout);
            highlightsUsersRecyclerView = root.findViewById(R.id.highlights_users_recycler);
            highlightsRecyclerView = root.findViewById(R.id.highlights_recycler);
        }
    }

    public Binding binding;
    public StoryUsersListAdapter storyUsersListAdapter;
    public HighlightsUsersListAdapter highlightsUsersListAdapter;
    public zaltaro.StoryAdapter listAllStoriesOfUserAdapter;
    public zaltaro.StoryAdapter listAllHighlightsOfUserAdapter;
    public UserListAdapter fbuserlistadapter;

    public Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = new Binding(inflater.inflate(R.layout.fragment_download_main_new_ui, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchView.setOnQueryTextListener(new DownloadFragmentListener(this, 0));
        // reload runs only through onConfirmDialogPositiveClick; the negative handler only
        // dismisses the dialog.
        ConfirmAction reload = this::loadStoryUsers;
        binding.refreshButton.setOnClickListener(v -> new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.reload_stories)
                .setPositiveButton(R.string.ok, new DownloadConfirmClickListener(reload, this))
                .setNegativeButton(R.string.cancel, new DownloadConfirmClickListener(this, reload)).show());
        // When logged out, the first show only hides the spinner; the log-in offer appears only
        // when loadStoryUsers runs, for example after a refresh.
        if (InstagramLoginActivity.isLoggedIn(requireActivity())) {
            loadStoryUsers();
        } else {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code onDialogPositiveClick uses to open the log-in, so a finished
        // log-in reloads the rows here.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            loadStoryUsers();
        }
    }

    public ApiRequest instagramRequest(String path) {
        // requireActivity throws while the fragment is not attached, so these loads must run while
        // it is attached.
        return InstagramLoginActivity.request(requireActivity(), apiBase + path);
    }

    /** The users with stories and the user's highlights (logged out: the offer to log in). */
    public void loadStoryUsers() {
        if (!InstagramLoginActivity.isLoggedIn(requireActivity())) {
            binding.loadingView.setVisibility(View.GONE);
            new AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.logininsta)
                    .setMessage(R.string.login_for_stories)
                    .setPositiveButton(R.string.logininsta, new DownloadDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DownloadDialogClickListener(this, 1)).show();
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        // The tray (code 3) and highlights (code 0) requests go out together, and their answers
        // can arrive in either order.
        new ApiCall(instagramRequest("/feed/reels_tray/")).enqueueParsed(InstaStoryModelClass.class, new DownloadFragmentListener(this, 3));
        // With ds_user_id 123 in the saved cookies, the next request path is
        // /highlights/123/highlights_tray/.
        String userId = InstagramLoginActivity.cookieValue(InstagramLoginActivity.savedCookies(requireActivity()), "ds_user_id");
        new ApiCall(instagramRequest("/highlights/" + userId + "/highlights_tray/")).enqueueParsed(InstaHIghlightModelClass.class, new DownloadFragmentListener(this, 0));
    }

    /** One user's stories into the stories grid (picked in the story users row). */
    public void loadUserStories(String userId) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // Same endpoint as loadHighlight; the two differ only in the id passed, the model class
        // and the listener code (1 here, 2 there).
        new ApiCall(instagramRequest("/feed/reels_media/?reel_ids=" + userId)).enqueueParsed(ReelsMedia.class, new DownloadFragmentListener(this, 1));
    }

    /** One highlight's items into the highlights grid (picked in the highlights row). */
    public void loadHighlight(String highlightId) {
        binding.loadingView.setVisibility(View.VISIBLE);
        new ApiCall(instagramRequest("/feed/reels_media/?reel_ids=" + highlightId)).enqueueParsed(ReelsHighlightsMedia.class, new DownloadFragmentListener(this, 2));
    }

    /** Reload confirm: reload. */
    public static void onConfirmDialogPositiveClick(DownloadMainFragmentNewUi fragment, ConfirmAction action, DialogInterface dialog, int which) {
        // The dialog closes before the action runs, so a reload never runs under the open dialog.
        dialog.dismiss();
        action.confirm();
    }

    public static void onConfirmDialogNegativeClick(DownloadMainFragmentNewUi fragment, ConfirmAction action, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Log-in offer: open the log-in (the answer comes back with 200). */
    public static void onDialogPositiveClick(DownloadMainFragmentNewUi fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // code 200.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), InstagramLoginActivity.class), 200);
    }

    /** Log-in offer declined: the stories rows stay hidden. */
    public static void onDialogNegativeClick(DownloadMainFragmentNewUi fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both rows stay hidden until a view is recreated; nothing here shows them again.
        fragment.binding.highlightsLayout.setVisibility(View.GONE);
        fragment.binding.storyUsersRecyclerView.setVisibility(View.GONE);
    }
}
