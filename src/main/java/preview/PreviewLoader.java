package preview;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Preview of the scrub position of a time bar, chosen by kind. Kind 6 (the player screen): the
 * shared player itself moves to the position, so the video shows the frame being scrubbed to.
 */
public final class PreviewLoader implements com.github.rubensousa.previewseekbar.PreviewLoader {
    public final int kind;

    public PreviewLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        ExoPlayer player = Appcontroller.helper.getPlayer();
        if (kind == 6 && player != null) {
            player.seekTo(Math.min(currentPosition, max));
        }
    }
}
