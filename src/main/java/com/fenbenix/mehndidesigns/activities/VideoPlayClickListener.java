package com.fenbenix.mehndidesigns.activities;

import android.view.View;
import android.widget.ImageButton;

import com.universalvideoview.UniversalVideoView;

/**
 * Variant 0 hands off to onActionClicked and 1 acts as back. Any other value hides the play button
 * and then calls EJFgt on the video view.
 */
public final class VideoPlayClickListener implements View.OnClickListener {
    public final int variant;
    public final VideoPlayActivity activity;
    @Override
    public final void onClick(View v) {
        int i = this.variant;
        VideoPlayActivity videoPlayActivity = activity;
        switch (i) {
            case 0:
                VideoPlayActivity.onActionClicked(videoPlayActivity);
                return;
            case 1:
                videoPlayActivity.onBackPressed();
                return;
            default:
                ((ImageButton) videoPlayActivity.binding.playButton).setVisibility(View.GONE);
                ((UniversalVideoView) videoPlayActivity.binding.videoView).start();
        }
    }

    public VideoPlayClickListener(VideoPlayActivity videoPlayActivity, int i) {
        this.variant = i;
        this.activity = videoPlayActivity;
    }
}
