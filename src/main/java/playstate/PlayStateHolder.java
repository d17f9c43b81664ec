package playstate;

/** The play/pause state kept by the playback controller; see playback.PlayStateHolder. */
public class PlayStateHolder extends playback.PlayStateHolder {
}
