// Stand-in for alexvasilkov's GestureFrameLayout: a FrameLayout whose content can be zoomed with a
// pinch (1x to 4x) and moved while zoomed; a double tap resets it.
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class GestureFrameLayout extends FrameLayout {
    private static final float MAX_ZOOM = 4f;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                View content = getContent();
                if (content == null || zoom <= 1f) {
                    return false;
                }
                float maxX = content.getWidth() * (zoom - 1f) / 2f;
                float maxY = content.getHeight() * (zoom - 1f) / 2f;
                content.setTranslationX(Math.max(-maxX, Math.min(maxX, content.getTranslationX() - dx)));
                content.setTranslationY(Math.max(-maxY, Math.min(maxY, content.getTranslationY() - dy)));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }
        });
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setZoom(float newZoom) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        View content = getContent();
        if (content != null) {
            content.setScaleX(zoom);
            content.setScaleY(zoom);
            if (zoom == 1f) {
                content.setTranslationX(0f);
                content.setTranslationY(0f);
            }
        }
    }

    // Takes the touch from the content only for a pinch, or a drag while zoomed.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        return e.getPointerCount() > 1 || (zoom > 1f && e.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);
        // An empty frame has nothing to zoom: the touch goes on to the views behind it.
        return getContent() != null;
    }
}
