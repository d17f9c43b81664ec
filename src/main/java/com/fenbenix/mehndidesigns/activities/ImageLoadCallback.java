/*
 * Glide load listener for FullImageActivity. A ready resource is cast to Bitmap and handed to a
 * TaskDispatcher in mode 10, and a failed load shows a short message.
 */
package com.fenbenix.mehndidesigns.activities;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import app.dispatch.TaskDispatcher;
import image.ResourceLoadListener;

public final class ImageLoadCallback implements ResourceLoadListener {
    public final FullImageActivity activity;

    public ImageLoadCallback(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        // runOnUiThread runs the dispatcher at once if already on the main thread; otherwise it
        // posts it there.
        this.activity.runOnUiThread(new TaskDispatcher(10, this, bitmap));
    }

    @Override
    public final void onLoadFailed(GlideException e) {
        com.bumptech.glide.AppUtils.showToast(this.activity, "Cant get image");
    }


}
