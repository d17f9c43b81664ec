/*
 * Routes touches on the player surface to the activity's touchHandler. A down removes any pending
 * eventHandler callback and marks the touch active, and while it is active each event goes to
 * handleTouch. On up, unless gestureMode is 1, eventHandler is posted 400 ms later, and a resume
 * left pending by a seek restarts playback. The kind only chooses between two private methods
 * whose steps are the same, and every event is consumed.
 */
package app.base;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PlayVideoActivity activity;

    private boolean onPrimaryTouch(View view, MotionEvent motionEvent) {
        PlayVideoActivity playVideoActivity = this.activity;
        // In gestureMode 3, on API 24 and later, every event also reaches the gesture detector
        // before the handling below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && playVideoActivity.gestureMode == 3) {
            playVideoActivity.gestureDetector.onTouchEvent(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // Actions other than ACTION_DOWN and ACTION_UP (move, cancel, pointer events) are forwarded
        // only while a touch is active.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                PlayVideoActivity playVideoActivity2 = this.activity;
                if (playVideoActivity2.touchActive) {
                    playVideoActivity2.touchHandler.handleTouch(motionEvent);
                }
                return true;
            }
            PlayVideoActivity playVideoActivity3 = this.activity;
            if (playVideoActivity3.touchActive) {
                if (playVideoActivity3.gestureMode != 1) {
                    // This delayed callback is what the next down removes, so a new touch within
                    // 400 ms keeps it from running.
                    view.postDelayed(playVideoActivity3.eventHandler, 400);
                }
                PlayVideoActivity playVideoActivity4 = this.activity;
                if (playVideoActivity4.wasPlayingBeforeSeek) {
                    // The flag is cleared before setPlayWhenReady(true), so the call happens only
                    // once per flagged gesture.
                    playVideoActivity4.wasPlayingBeforeSeek = false;
                    Appcontroller.helper.getPlayer().setPlayWhenReady(true);
                }
            }
        } else {
            view.removeCallbacks(this.activity.eventHandler);
            // touchActive is set here and never cleared in this class. The up event itself still
            // reaches handleTouch below.
            this.activity.touchActive = true;
        }
        PlayVideoActivity playVideoActivity5 = this.activity;
        if (playVideoActivity5.touchActive) {
            playVideoActivity5.touchHandler.handleTouch(motionEvent);
        }
        // Returning true consumes the event, so the view also receives the rest of the gesture
        // after the down.
        return true;
    }

    /**
     * Same steps as onPrimaryTouch, used for every kind other than 0.
     */
    private boolean onSecondaryTouch(View view, MotionEvent motionEvent) {
        PlayVideoActivity playVideoActivity = this.activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && playVideoActivity.gestureMode == 3) {
            playVideoActivity.gestureDetector.onTouchEvent(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                PlayVideoActivity playVideoActivity2 = this.activity;
                if (playVideoActivity2.touchActive) {
                    playVideoActivity2.touchHandler.handleTouch(motionEvent);
                }
                return true;
            }
            PlayVideoActivity playVideoActivity3 = this.activity;
            if (playVideoActivity3.touchActive) {
                if (playVideoActivity3.gestureMode != 1) {
                    view.postDelayed(playVideoActivity3.eventHandler, 400);
                }
                PlayVideoActivity playVideoActivity4 = this.activity;
                if (playVideoActivity4.wasPlayingBeforeSeek) {
                    playVideoActivity4.wasPlayingBeforeSeek = false;
                    Appcontroller.helper.getPlayer().setPlayWhenReady(true);
                }
            }
        } else {
            view.removeCallbacks(this.activity.eventHandler);
            this.activity.touchActive = true;
        }
        PlayVideoActivity playVideoActivity5 = this.activity;
        if (playVideoActivity5.touchActive) {
            playVideoActivity5.touchHandler.handleTouch(motionEvent);
        }
        return true;
    }

    public PlayerTouchListener(PlayVideoActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (kind == 0) {
            return onPrimaryTouch(view, motionEvent);
        }
        return onSecondaryTouch(view, motionEvent);
    }
}
