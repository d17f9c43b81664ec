/*
 * Handles a tap on a video row. It makes the adapter's item list the shared playlist on
 * Appcontroller.helper, marks the tapped item as current, then calls the adapter's navigator. Kind
 * 0 and any other kind reach two methods with the same steps. The position and holder given to the
 * constructor are not stored.
 */
package app.video.list;

import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;

import app.playlist.AppState;
import model.VideoItem;

public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoAdapter adapter;
    public final VideoItem video;

    private void onVideoClick(View v) {
        AppState helper = Appcontroller.helper;
        // The list is shared, not copied, so a later updateItems on the adapter changes
        // helper.playlist as well. Playlist and current item are both set before navigate() runs.
        helper.playlist = adapter.items;
        helper.currentItem = video;
        adapter.navigator.navigate();
        try {

            video.getClass();



        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }
    }

    private void onAdItemClick(View v) {
        AppState helper = Appcontroller.helper;
        helper.playlist = adapter.items;
        helper.currentItem = video;
        adapter.navigator.navigate();
        try {

            video.getClass();



        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }
    }

    public VideoClickListener(VideoAdapter adapter, VideoItem video, int position, AdViewHolder holder, int kind) {
        this.kind = kind;

        this.adapter = adapter;

        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            onVideoClick(v);
        } else {
            onAdItemClick(v);
        }
    }
}
