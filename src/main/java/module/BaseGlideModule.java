package module;

import com.bumptech.glide.module.AppGlideModule;

/** Base of the app's image-loader module (the loader finds it through the manifest meta-data). */
public abstract class BaseGlideModule extends AppGlideModule {
    public abstract void isManifestParsingEnabled();
}
