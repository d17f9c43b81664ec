// Stand-in for Glide's load.Transformation: changes the decoded Bitmap (crop, round corners ...).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
}
