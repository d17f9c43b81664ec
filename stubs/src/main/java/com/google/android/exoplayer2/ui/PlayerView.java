// Stand-in for ExoPlayer 2's PlayerView: shows the player's video on a SurfaceView, laid out by the resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Unlike the library's PlayerView, this stub holds only the video surface, with no playback
 * controls, artwork, subtitle or shutter views.
 */
public class PlayerView extends FrameLayout implements Player.Listener, SurfaceHolder.Callback {
    public static final int RESIZE_MODE_FIT = 0, RESIZE_MODE_FIXED_WIDTH = 1, RESIZE_MODE_FIXED_HEIGHT = 2,
            RESIZE_MODE_FILL = 3, RESIZE_MODE_ZOOM = 4;

    private final SurfaceView surfaceView;
    private Player player;
    private int resizeMode = RESIZE_MODE_FIT;
    private float videoAspectRatio;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike the library, this stub does not check for the main thread, while the library asserts
     * that setPlayer runs on the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                player.setVideoSurfaceHolder(surfaceView.getHolder());
            }
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The aspect ratio here is width over height only, while the library also multiplies it by
        // the video's pixel width-height ratio.
        videoAspectRatio = videoSize.height == 0 ? 0 : (float) videoSize.width / videoSize.height;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top, w = width, h = height;
        if (videoAspectRatio > 0 && width > 0 && height > 0) {
            boolean wider = videoAspectRatio > (float) width / height;
            switch (resizeMode) {
                case RESIZE_MODE_FIXED_WIDTH: h = (int) (width / videoAspectRatio); break;
                case RESIZE_MODE_FIXED_HEIGHT: w = (int) (height * videoAspectRatio); break;
                case RESIZE_MODE_FILL: break;
                case RESIZE_MODE_ZOOM: if (wider) w = (int) (height * videoAspectRatio); else h = (int) (width / videoAspectRatio); break;
                default: if (wider) h = (int) (width / videoAspectRatio); else w = (int) (height * videoAspectRatio);
            }
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        int x = (width - w) / 2, y = (height - h) / 2;
        surfaceView.layout(x, y, x + w, y + h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setVideoSurfaceHolder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setVideoSurfaceHolder(null);
    }
}
