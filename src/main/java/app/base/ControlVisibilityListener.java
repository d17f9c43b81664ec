package app.base;

import android.view.View;

import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlVisibilityListener implements PlayerControlView.VisibilityListener {
    public final PlayVideoActivity activity;

    @Override
    public final void onVisibilityChange(int visibility) {
        PlayVideoActivity playVideoActivity = this.activity;
        // The toolbar and the volume and brightness overlays hide with the controls, and 3846
        // requests immersive fullscreen with hidden system bars.
        if (visibility == View.GONE) {

            playVideoActivity.toolbar.setVisibility(View.GONE);
            playVideoActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
            View volumeRegion = playVideoActivity.volumeRegion;
            if (volumeRegion != null) {
                volumeRegion.setVisibility(View.GONE);
            }
            View brightnessRegion = playVideoActivity.brightnessRegion;
            if (brightnessRegion != null) {
                brightnessRegion.setVisibility(View.GONE);
            }
        }
        // 1792 keeps the layout fullscreen while letting the system bars show again. INVISIBLE
        // changes nothing.
        if (visibility == View.VISIBLE) {

            playVideoActivity.toolbar.setVisibility(View.VISIBLE);
            playVideoActivity.updateLastInteraction();
            playVideoActivity.getWindow().getDecorView().setSystemUiVisibility(1792);
        }
    }

    public ControlVisibilityListener(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
