// Stand-in for Glide's module.AppGlideModule: an app module named in the manifest meta-data (value "GlideModule").
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    /** registerComponents(context, glide, registry); the library's default adds nothing. */
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
