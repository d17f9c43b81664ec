package com.fenbenix.mehndidesigns.activities;

import android.view.View;

/**
 * Variant 0 hands off to onActionClicked and 1 acts as back. Any other value hides the play button
 * and then calls start on the video view.
 */
public final class VideoPlayClickListener implements View.OnClickListener {
    public final int variant;
    public final VideoPlayActivity activity;
    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                VideoPlayActivity.onActionClicked(activity);
                return;
            case 1:
                activity.onBackPressed();
                return;
            default:
                activity.binding.playButton.setVisibility(View.GONE);
                activity.binding.videoView.start();
        }
    }

    public VideoPlayClickListener(VideoPlayActivity videoPlayActivity, int variant) {
        this.variant = variant;
        this.activity = videoPlayActivity;
    }
}
