/*
 * Opens the tapped media item: in a video adapter it plays the file unless the file is a GIF,
 * otherwise it opens the image viewer at this item's position.
 */
package zaltaro;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.FullViewArrayActivity;
import com.fenbenix.mehndidesigns.activities.VideoPlayActivity;

import java.io.File;

/**
 * Each row gets its own instance holding its file and position, while host supplies the shared
 * context, list and video flag.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final MediaAdapter host;
    public final File file;
    public final int position;

    @Override
    public final void onClick(View v) {
        if(this.host.isVideo)
        {
            // The test matches ".gif" anywhere in the absolute path, so a folder named like that
            // also blocks playback and shows a toast instead.
            if (!this.file.getAbsolutePath().contains(".gif")) {
                Intent intent = new Intent(this.host.context, VideoPlayActivity.class);
                intent.putExtra("videourl", this.file.getAbsolutePath());
                this.host.context.startActivity(intent);
            } else {
                com.bumptech.glide.AppUtils.showToast(this.host.context, this.host.context.getString(R.string.preview_not));
            }
        }
        else
        {
            try {
                Intent intent = new Intent(this.host.context, FullViewArrayActivity.class);
                // The whole list goes with the position so the viewer can open at the tapped image
                // and page through the rest.
                intent.putExtra("imagesList", this.host.items);
                intent.putExtra("pos", this.position);
                this.host.context.startActivity(intent);
            } catch (Exception e) {
                com.bumptech.glide.AppUtils.showToast(this.host.context, this.host.context.getResources().getString(R.string.somth_video_wrong));
                Log.e("Errorisnewis", e.getMessage());
            }
        }
    }

    public MediaClickListener(MediaAdapter host, File file, int position) {
        this.host = host;
        this.file = file;
        this.position = position;
    }
}
