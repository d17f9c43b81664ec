package playback;

/** Gets the path of a file a list row asks to open; null when the file is gone. */
public interface PlaybackListener {
    void onResult(String path);
}
