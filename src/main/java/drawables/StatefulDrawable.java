/*
 * Draws a three-quarter circle outline that spins while running is set. draw computes the start
 * angle from the uptime clock and, while running, invalidates itself so the next frame is drawn at
 * a new angle. When stopped, the arc is drawn still, starting at angle zero.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A spinning progress arc: while running it redraws itself each frame at a turning angle. */
public class StatefulDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean running;

    public StatefulDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void draw(Canvas canvas) {
        arc.set(getBounds());
        // Insets by 4 pixels so the 6-pixel stroke, half of which lies outside the path, stays
        // within the bounds.
        arc.inset(4f, 4f);
        // Makes one full turn per second, since 1000 ms times 0.36 is 360 degrees; for example, at
        // 250 ms into a second the arc starts at 90 degrees.
        float start = running ? (SystemClock.uptimeMillis() % 1000L) * 0.36f : 0f;
        canvas.drawArc(arc, start, 270f, false, paint);
        // setRunning does not invalidate, so a change to running only takes effect at the next
        // draw.
        if (running) invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
