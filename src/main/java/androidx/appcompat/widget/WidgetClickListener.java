package androidx.appcompat.widget;

import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;

/**
 * The project's click listeners (kept under this package name); kind picks the action, target and
 * other are its objects. Kind 3: the close button of the video home's mini player bar. Kind 14:
 * the floating download button (target is its service): downloads the link on the clipboard.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object other;

    public WidgetClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.target = first;
        this.other = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            MainActivity activity = (MainActivity) target;
            ((View) other).setVisibility(View.GONE);
            // Closing stops the background notification and pauses playback.
            Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.close");
            activity.progressRunnable = null;
        } else if (kind == 14) {
            new androidx.activity.PostedAction(this, 14).run();
        }
    }
}
