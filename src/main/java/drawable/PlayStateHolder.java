package drawable;

/** The player's play/pause icon under the name the player screen uses; see playback.PlayStateHolder. */
public class PlayStateHolder extends playback.PlayStateHolder {
}
