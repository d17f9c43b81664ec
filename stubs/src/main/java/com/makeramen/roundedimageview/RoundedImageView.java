// Stand-in for makeramen's RoundedImageView: an ImageView; the app sets no corner radius, so it draws
// square, as the library does by default.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
