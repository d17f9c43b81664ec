/*
 * Shows a short toast with the saved_to string, then the save location, then the story's file
 * name, on the activity of a MediaListAdapter. Both type branches build the same message, so the
 * type does not change what is shown.
 */
package zaltaro;

import android.content.Context;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.WAStoryModel;

public final class SavedToastRunnable implements Runnable {
    public final int type;
    public final MediaListAdapter adapter;
    public final String savedPath;
    public final WAStoryModel story;

    public SavedToastRunnable(MediaListAdapter adapter, String savedPath, WAStoryModel story, int type) {
        this.type = type;
        this.adapter = adapter;
        this.savedPath = savedPath;
        this.story = story;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                Context context = this.adapter.activity;
                // The path and file name are joined with no separator, so savedPath "/dir/" and
                // filename "a.jpg" show "/dir/a.jpg"; a savedPath without a trailing slash runs
                // straight into the name.
                com.bumptech.glide.AppUtils.showToast(context, context.getString(R.string.saved_to) + this.savedPath + this.story.getFilename());
                return;
            }
            default: {
                Context context = this.adapter.activity;
                com.bumptech.glide.AppUtils.showToast(context, context.getString(R.string.saved_to) + this.savedPath + this.story.getFilename());
                return;
            }
        }
    }
}
