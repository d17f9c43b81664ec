package app.base;

import android.os.Build;
import android.view.MotionEvent;

import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;

/**
 * Receives every event of a touch on the player (PlayerTouchListener, while touchActive). It feeds
 * the pinch detector, and the gesture detector whenever the listener did not (gesture mode decided
 * or API below 24), so that the next touch reaches onDown and resets the mode.
 */
public final class GestureTouchHandler {
    public final PlayVideoActivity activity;

    public GestureTouchHandler(PlayVideoActivity activity) {
        this.activity = activity;
    }

    public void handleTouch(MotionEvent event) {
        activity.scaleDetector.onTouchEvent(event);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || activity.gestureMode != 3) {
            activity.gestureDetector.onTouchEvent(event);
        }
    }
}
