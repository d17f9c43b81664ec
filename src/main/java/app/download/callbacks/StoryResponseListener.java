/*
 * Receives network responses for DownloadMainFragment's story screens and turns them into UI. Mode
 * 0 parses the JSON as a bulk list of FbStory, stores it on the fragment and shows it in a
 * three-column grid through a new StoryAdapter. Any other mode parses a StoryResponse and hands it
 * to showFBSTORYData. Both callbacks hide progressView when they finish.
 */
package app.download.callbacks;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.AppUtils;

import network.ResponseListener;
import stories.FbStory;
import stories.StoryResponse;
import storyadapters.StoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class StoryResponseListener implements ResponseListener {
    public final int mode; // 0 for FbStory list, otherwise StoryResponse
    public final DownloadMainFragment fragment;

    public StoryResponseListener(DownloadMainFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResponse(JSONObject response) {
        DownloadMainFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    // parseBulk takes text, so the JSON is turned back into a string. Any parse or
                    // view error falls to the catch, which still hides progressView.
                    ArrayList<FbStory> feeds = FbStory.parseBulk(response.toString());
                    fragment.setFbstorieslist(feeds);
                    FragmentActivity activity = fragment.myselectedActivity;
                    // The adapter reads the list back through getFbstorieslist instead of using
                    // feeds directly, so it gets whatever the setter stored.
                    List<FbStory> storyList = fragment.getFbstorieslist();
                    fragment.fbstory_adapter = new StoryAdapter(activity, storyList);
                    // A span count of 3 lays out three stories per row, so seven stories fill rows
                    // of 3, 3 and 1.
                    fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.myselectedActivity, 3));
                    fragment.binding.recyclerView.setAdapter(fragment.fbstory_adapter);
                    fragment.binding.progressView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    FragmentActivity activity = fragment.myselectedActivity;
                    AppUtils.showToast(activity, "Failed to load stories");
                    fragment.binding.progressView.setVisibility(View.GONE);
                }
                break;
            default:
                Log.e("tag55", response.toString());
                StoryResponse parsed = StoryResponse.parse(response.toString());
                // A null parse result skips showFBSTORYData but still hides progressView, so
                // loading stops with nothing new shown.
                if (parsed != null) {
                    Log.e("tag1", "data succeed");
                    fragment.showFBSTORYData(parsed);
                }
                fragment.binding.progressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onError(ANError error) {
        DownloadMainFragment fragment = this.fragment;
        // Only mode 0 passes a failure message to AppUtils.showToast. Every mode logs the error and hides
        // the progress view.
        switch (mode) {
            case 0:
                FragmentActivity activity = fragment.myselectedActivity;
                AppUtils.showToast(activity, "Failed to load stories");
                // The ANError is appended to the log text through its string form.
                Log.e("tag1", "data faild" + error);
                fragment.binding.progressView.setVisibility(View.GONE);
                break;
            default:
                Log.e("tag1", "data faild" + error);
                fragment.binding.progressView.setVisibility(View.GONE);
                break;
        }
    }
}
