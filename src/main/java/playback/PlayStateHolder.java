package playback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Play/pause icon of the player button: two bars while playing (tapping pauses), a triangle while
 * paused. The same object is drawable.PlayStateHolder and playstate.PlayStateHolder. The boolean
 * arguments ask for an animated change; the icon switches at once.
 */
public class PlayStateHolder extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public boolean showingPause;

    public PlayStateHolder() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void animateToPause(boolean animate) {
        setShowingPause(true);
    }

    public void animateToPlay(boolean animate) {
        setShowingPause(false);
    }

    public void showPause(boolean animate) {
        animateToPause(animate);
    }

    public void showPlay(boolean animate) {
        animateToPlay(animate);
    }

    /** Playback was toggled: the icon switches to the other state. */
    public void updateIcon(boolean animate) {
        setShowingPause(!showingPause);
    }

    /** Redraws the icon in its current state. */
    public void refreshIcon(boolean animate) {
        invalidateSelf();
    }

    public void onPlaying(boolean animate) {
        animateToPause(animate);
    }

    public void onPaused(boolean animate) {
        animateToPlay(animate);
    }

    public void setShowingPause(boolean pause) {
        showingPause = pause;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float w = bounds.width();
        float h = bounds.height();
        float left = bounds.left + w * 0.3f;
        float top = bounds.top + h * 0.25f;
        float bottom = bounds.top + h * 0.75f;
        if (showingPause) {
            canvas.drawRect(left, top, left + w * 0.14f, bottom, paint);
            canvas.drawRect(bounds.left + w * 0.56f, top, bounds.left + w * 0.7f, bottom, paint);
        } else {
            path.reset();
            path.moveTo(left, top);
            path.lineTo(bounds.left + w * 0.75f, bounds.top + h * 0.5f);
            path.lineTo(left, bottom);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
