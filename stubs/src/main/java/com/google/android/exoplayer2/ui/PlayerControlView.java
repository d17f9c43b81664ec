// Stand-in for ExoPlayer 2's PlayerControlView: the controls overlay; shows/hides itself (auto-hiding after a timeout)
// and tells its visibility listeners.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    /** The visibility listeners. */
    public final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final Runnable hideAction = this::hide;
    private Player player;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** show: makes the controls visible and hides them again after the timeout. */
    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(VISIBLE);
        }
        removeCallbacks(hideAction);
        postDelayed(hideAction, DEFAULT_SHOW_TIMEOUT_MS);
    }

    public void hide() {
        removeCallbacks(hideAction);
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
    }
}
