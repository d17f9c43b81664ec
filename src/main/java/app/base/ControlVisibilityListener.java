package app.base;

import android.view.View;

import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlVisibilityListener implements PlayerControlView.VisibilityListener {
    public final PlayVideoActivity activity;

    @Override
    public final void onVisibilityChange(int visibility) {
        PlayVideoActivity playVideoActivity = this.activity;
        // 8 is View.GONE. The toolbar and the volume and brightness overlays hide with the
        // controls, and 3846 requests immersive fullscreen with hidden system bars.
        if (visibility == 8) {

            playVideoActivity.toolbar.setVisibility(8);
            playVideoActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
            View view = playVideoActivity.volumeRegion;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = playVideoActivity.brightnessRegion;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
        // 0 is View.VISIBLE. 1792 keeps the layout fullscreen while letting the system bars show
        // again. INVISIBLE changes nothing.
        if (visibility == 0) {

            playVideoActivity.toolbar.setVisibility(0);
            playVideoActivity.updateLastInteraction();
            playVideoActivity.getWindow().getDecorView().setSystemUiVisibility(1792);
        } else {
            int stepOffset = PlayVideoActivity.volumeStepOffset;
            playVideoActivity.getClass();
        }
    }

    public ControlVisibilityListener(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
