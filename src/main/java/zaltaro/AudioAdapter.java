/*
 * Binds SongInfo entries to item_audio rows, each with a title and a play/stop icon pair. Songs
 * are read from the caller's list by position, so that list is what the rows show. Every tap goes
 * to playbackListener; the adapter itself only resets the icons on bind and picks the argument
 * order.
 */
package zaltaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.SongInfo;

import java.io.File;
import java.util.ArrayList;

import audio.PlaybackListener;

/**
 * The downloaded songs. A row's play icon (tagged play_btn) and stop icon (tagged stop_btn) go to
 * playbackListener.togglePlayback, the tapped icon first; a tap on the name opens the file
 * (onResult, null once the file is gone).
 */
public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView playIcon;
        public final ImageView stopIcon;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.audio_title);
            playIcon = itemView.findViewById(R.id.audio_play);
            stopIcon = itemView.findViewById(R.id.audio_stop);
        }
    }

    public final FragmentActivity activity;
    public final ArrayList<SongInfo> songs;
    /**
     * Not final. The click lambdas read this field when tapped, so replacing it changes the target
     * for every bound row.
     */
    public PlaybackListener playbackListener;

    public AudioAdapter(FragmentActivity activity, ArrayList<SongInfo> songs, PlaybackListener playbackListener) {
        this.activity = activity;
        this.songs = songs;
        this.playbackListener = playbackListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(activity).inflate(R.layout.item_audio, parent, false));
        // Tags are set once per holder rather than on each bind, because they mark the icon's role
        // and not the song bound to it.
        holder.playIcon.setTag(activity.getString(R.string.play_btn));
        holder.stopIcon.setTag(activity.getString(R.string.stop_btn));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SongInfo song = songs.get(position);
        holder.title.setText(song.getSongName());
        // Each bind resets the row to the play state, because a recycled holder may still show the
        // stop icon of its previous song. A row scrolled back into view therefore shows play even
        // while its song is playing.
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.stopIcon.setVisibility(View.GONE);
        // The tapped icon is passed first and its counterpart second, so one togglePlayback method
        // serves both directions.
        holder.playIcon.setOnClickListener(v -> playbackListener.togglePlayback(holder.playIcon, holder.stopIcon, song));
        holder.stopIcon.setOnClickListener(v -> playbackListener.togglePlayback(holder.stopIcon, holder.playIcon, song));
        // The file is checked at tap time, so a song deleted after the list was built is reported
        // as null rather than as a stale path.
        holder.title.setOnClickListener(v -> playbackListener.onResult(new File(song.getSongUrl()).exists() ? song.getSongUrl() : null));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
