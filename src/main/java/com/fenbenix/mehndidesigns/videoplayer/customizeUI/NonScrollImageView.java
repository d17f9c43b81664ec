/*
 * Material icon view whose requestRectangleOnScreen always returns false, so requests to bring
 * part of it on screen never make a parent scroll.
 */
package com.fenbenix.mehndidesigns.videoplayer.customizeUI;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class NonScrollImageView extends MaterialIconView
{
    public NonScrollImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean requestRectangleOnScreen(Rect rect, boolean immediate) {
        return false;
    }
}
