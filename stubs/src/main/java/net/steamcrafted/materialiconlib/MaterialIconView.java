// Stand-in for steamcrafted's MaterialIconView: an ImageView showing a material icon (setIcon) in a
// colour (setColor, black at first).
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private final IconDrawable drawable = new IconDrawable();

    /**
     * The icon, colour and size attributes set in XML are ignored here, so the view stays empty
     * and black until setIcon and setColor are called; the real view reads them from attrs.
     */
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.paint.setColor(Color.BLACK);
        drawable.size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        setImageDrawable(drawable);
    }

    public void setIcon(IconValue icon) {
        drawable.icon = icon;
        setImageDrawable(null);
        setImageDrawable(drawable);
    }

    public void setColor(int color) {
        drawable.paint.setColor(color);
        invalidate();
    }

    // Draws the icon's glyph centred, as large as the bounds allow.
    static final class IconDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        IconValue icon;
        int size;

        /**
         * The glyph is drawn as plain text in the default typeface, not from the icon font that
         * the real library uses.
         */
        @Override
        public void draw(Canvas canvas) {
            if (icon == null) {
                return;
            }
            Rect b = getBounds();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(b.width(), b.height()) * 0.8f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(icon.glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
