// Stand-in for Glide's module.AppGlideModule: an app module named in the manifest meta-data (value "GlideModule").
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Ahx_2;
import com.bumptech.glide.coJ_2;

public abstract class AppGlideModule {
    /** registerComponents(context, glide, registry); the library's default adds nothing. */
    public void applyOptions(Context context, Ahx_2 glide, coJ_2 registry) {
    }
}
