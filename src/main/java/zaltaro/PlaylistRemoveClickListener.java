package zaltaro;

import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;

/** The playing list's remove button (kind 3): takes the row's video out of the playlist and shows the rest. */
public final class PlaylistRemoveClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final int position;
    public final int kind;

    public PlaylistRemoveClickListener(MediaListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (position < Appcontroller.helper.playlist.size()) {
            Appcontroller.helper.playlist.remove(position);
            adapter.updateItems(Appcontroller.helper.playlist);
        }
    }
}
