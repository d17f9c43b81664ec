/*
 * Holds the app-wide playback state: the playlist, the current item, the folder data, the service
 * handle and the scrubbing flag. It also owns a PlaybackController built from the same Context
 * when the state is constructed.
 */
package app.playlist;

import android.content.Context;
import android.os.Environment;

import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

import app.folder.FolderInfo;

public final class AppState {

    public final Context context;
    public ArrayList<media.VideoItem> playlist = new ArrayList<>();
    public ArrayList videoList = new ArrayList<>();
    public final PlaybackController playbackController;
    public media.VideoItem currentItem;
    public boolean scrubbing = false;
    public FolderInfo selectedFolder;

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public VideoService videoService;

    public ArrayList folders = new ArrayList<>();


    /**
     * Building the controller here creates an ExoPlayer and registers a broadcast receiver on the
     * given Context. That happens as soon as this object exists.
     */
    public AppState(Context context) {
        playbackController = new PlaybackController(context);
        this.context = context;
    }

    /**
     * Returns the controller's player field directly, so callers see any later reassignment of
     * that field.
     */
    public final ExoPlayer getPlayer() {
        PlaybackController controller = playbackController;
        if (controller == null) {
            return null;
        }
        return controller.player;
    }




}
