/*
 * Turns a tap on a story item into one of three actions according to the code fixed at
 * construction. It decides once whether the item is a video, and reads its first image candidate
 * on every tap, whatever the code.
 */
package zaltaro;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.FullImageActivity;
import com.fenbenix.mehndidesigns.activities.VideoPlayActivity;
import com.fenbenix.mehndidesigns.models.storymodels.ModelInstaItem;

import downloader.FileDownloader;

/**
 * A story item of StoryAdapter: code 0 (the row) shows the picture, 1 (the play icon) plays the
 * video, 2 (the action icon) downloads the item (the video, else the picture).
 */
public final class StoryItemClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelInstaItem item;
    public final int code;

    public StoryItemClickListener(StoryAdapter adapter, ModelInstaItem item, int code) {
        this.adapter = adapter;
        this.item = item;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        // An item counts as a video only if its media type is 2 and it has at least one video
        // version. A type-2 item without versions is treated as a picture.
        boolean video = item.getMedia_type() == 2 && item.getVideo_versions() != null && !item.getVideo_versions().isEmpty();
        // Every item must have at least one image candidate; for any code, an empty candidate list
        // throws here.
        String picture = item.getImage_versions2().getCandidates().get(0).getUrl();
        switch (code) {
            case 0:
                context.startActivity(new Intent(context, FullImageActivity.class).putExtra(FullImageActivity.EXTRA_IMAGE, picture));
                return;
            case 1:
                // A tap on play for an item that isn't a video does nothing.
                if (video) {
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("videourl", item.getVideo_versions().get(0).getUrl()));
                }
                return;
            // Code 2 and any other unknown code end up here.
            default:
                // The name is the user's username, or a fixed fallback when the item has no user,
                // followed by _story_ and the current time in milliseconds. This keeps repeated
                // downloads of one story apart.
                String name = (item.getUser() == null ? "instagram" : item.getUser().getUsername()) + "_story_" + System.currentTimeMillis();
                if (video) {
                    FileDownloader.download(context, item.getVideo_versions().get(0).getUrl(), name, ".mp4");
                } else {
                    FileDownloader.download(context, picture, name, ".png");
                }
                // The start message is shown after either download call.
                com.bumptech.glide.AppUtils.showToast(context, context.getString(R.string.don_start));
        }
    }
}
