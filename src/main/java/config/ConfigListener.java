package config;

import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * The playback-speed bar's listener (dispatcher kind 10): a speed the user picks is applied to the
 * player screen the dispatcher targets.
 */
public interface ConfigListener extends OnSeekChangeListener {
    @Override
    default void onSeeking(SeekParams params) {
        if (params.fromUser) speedScreen().setPlaybackSpeed(params.progressFloat);
    }

    @Override
    default void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    default void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        speedScreen().setPlaybackSpeed(seekBar.getProgressFloat());
    }

    private PlayVideoActivity speedScreen() {
        return (PlayVideoActivity) ((app.webview.compat.TaskDispatcher) this).target;
    }
}
