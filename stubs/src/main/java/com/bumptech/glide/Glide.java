// Stand-in for Glide's Glide entry point: with(context) gives a request manager; loads run here.
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.module.AppGlideModule;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static Glide instance;

    public final Context context;
    public final Registry registry = new Registry();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    /** The latest request per view, so a late result never overwrites a newer one. */
    final Map<ImageView, RequestBuilder> targets = new WeakHashMap<>();

    Glide(Context context) {
        this.context = context;
    }

    public static RequestManager with(Context context) {
        // A new RequestManager each call; Glide reuses one per Activity, Fragment or application.
        return new RequestManager(get(context));
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide(context.getApplicationContext());
            instance.applyManifestModules();
        }
        return instance;
    }

    /** Modules named in the manifest's meta-data with the value "GlideModule" register their components. */
    private void applyManifestModules() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return;
            }
            for (String key : meta.keySet()) {
                if (!"GlideModule".equals(String.valueOf(meta.get(key)))) {
                    continue;
                }
                // Glide finds an AppGlideModule through its generated class, reading only legacy
                // GlideModule entries from the manifest.
                AppGlideModule module = (AppGlideModule) Class.forName(key).getDeclaredConstructor().newInstance();
                module.registerComponents(context, this, registry);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unable to set up the Glide modules", e);
        }
    }
}
