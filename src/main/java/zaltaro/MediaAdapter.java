/*
 * Shows files in item_media_file cells and loads each thumbnail with Glide from the file's
 * absolute path. The isVideo flag is fixed for the whole adapter. It decides whether the play
 * overlay shows and whether a long press is handled.
 */
package zaltaro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import java.io.File;
import java.util.ArrayList;

import app.download.callbacks.DownloadFragmentHost;

/**
 * Grid of downloaded files (videos or images); a tap opens the file (MediaClickListener), a long
 * press on a video opens it in another app through the tab's callbacks.
 */
public final class MediaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<File> items;
    public final boolean isVideo;
    public final DownloadFragmentHost host;

    public MediaAdapter(Context context, ArrayList<File> items, boolean isVideo, DownloadFragmentHost host) {
        this.context = context;
        this.items = items;
        this.isVideo = isVideo;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder row = (MediaViewHolder) holder;
        File file = items.get(position);
        row.playButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        com.bumptech.glide.Glide.with(context).load(file.getAbsolutePath()).into(row.image);
        // The listener gets the position as it was at bind time, together with the file.
        row.mainLayout.setOnClickListener(new MediaClickListener(this, file, position));
        // Image grids get no long-click listener, so a long press there falls to the view's
        // default handling.
        if (isVideo) {
            row.mainLayout.setOnLongClickListener(v -> {
                // Existence is checked at press time, so a file removed since the grid was filled
                // gives null.
                host.callbacks.onResult(file.exists() ? file.getAbsolutePath() : null);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
