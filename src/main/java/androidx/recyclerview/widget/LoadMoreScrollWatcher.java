package androidx.recyclerview.widget;

import android.view.View;

import androidx.activity.PostedTask;

/** Watches the bulk-download profile list: when it can scroll no further it tells "tap to load more". */
public final class LoadMoreScrollWatcher {
    public final Object activity;

    public LoadMoreScrollWatcher(Object profileActivity) {
        this.activity = profileActivity;
    }

    /** Called after the list moved; at its end the notice is posted (PostedTask case 8). */
    public void onScrolled(View list) {
        if (!list.canScrollVertically(1)) list.post(new PostedTask(this, 8));
    }
}
