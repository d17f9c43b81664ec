/*
 * Runs the click action chosen by kind; only kind 5 acts, toggling playback on the app's shared
 * playback controller and then redrawing the target activity's play/pause button.
 */
package listeners;

import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;

/** Click listeners chosen by kind. Kind 5: play/pause button of the video home's mini player bar. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            // For kind 5, target must be a MainActivity, or this cast throws.
            MainActivity activity = (MainActivity) target;
            Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.togglepause");
            // This is read after the toggle, so the icon shows the new state: pause while playing,
            // play otherwise.
            activity.playPauseButton.setImageResource(Appcontroller.helper.playbackController.isPlaying()
                    ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
        }
    }
}
