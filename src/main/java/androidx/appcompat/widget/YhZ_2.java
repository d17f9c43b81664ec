package androidx.appcompat.widget;

import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;

/**
 * The project's click listeners (kept under this package name); kind picks the action, COZ and
 * other are its objects. Kind 3: the close button of the video home's mini player bar. Kind 14:
 * the floating download button (COZ is its service): downloads the link on the clipboard.
 */
public final class YhZ_2 implements View.OnClickListener {
    public final int kind;
    public final Object COZ;
    public final Object other;

    public YhZ_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.COZ = first;
        this.other = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            MainActivity activity = (MainActivity) COZ;
            ((View) other).setVisibility(View.GONE);
            // Closing stops the background notification and pauses playback.
            Appcontroller.helper.playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.close");
            activity.progressRunnable = null;
        } else if (kind == 14) {
            new androidx.activity.YhXde_2(this, 14).run();
        }
    }
}
