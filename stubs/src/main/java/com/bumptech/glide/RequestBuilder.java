// Stand-in for Glide's RequestBuilder: decodes the model into a Bitmap (a video gives a frame) and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class RequestBuilder {
    private static final int MAX_SIDE = 2048;

    final Glide glide;
    Object model;
    int placeholderId;
    RequestListener listener;
    ImageView target;
    Transformation[] transformations = new Transformation[0];

    public RequestBuilder(Glide glide) {
        this.glide = glide;
    }

    /** load(model): a file path, a content or file Uri, or a URL string. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** transform(...): applied in order to the decoded Bitmap. */
    public RequestBuilder transform(Transformation... transformations) {
        this.transformations = transformations;
        return this;
    }

    /** placeholder(resId): shown while the load runs. */
    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** into(view): loads the model into the view. */
    public ImageView into(ImageView view) {
        target = view;
        synchronized (glide.targets) {
            glide.targets.put(view, this);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        start();
        return view;
    }

    /** submit(): loads without a view; the result goes to the listener only. */
    public void submit() {
        // With no view, sampleSize halves any side above MAX_SIDE, so a 5000×3000 image comes back
        // at 1250×750 (sample 4). Glide's submit() loads at the original size instead.
        start();
    }

    private void start() {
        boolean remote = model instanceof String && ((String) model).matches("(?i)^https?://.*");
        // A local model asked for on the main thread is decoded there, before into() returns.
        // Glide decodes off the main thread and delivers the result later.
        if (remote || Looper.myLooper() != Looper.getMainLooper()) {
            glide.executor.execute(this::load);
        } else {
            load();
        }
    }

    private void load() {
        Bitmap bitmap = null;
        GlideException error = null;
        try {
            bitmap = decode();
            for (int i = 0; bitmap != null && i < transformations.length; i++) {
                bitmap = transformations[i].transform(bitmap);
            }
            if (bitmap == null) {
                error = new GlideException("Failed to decode " + model);
            }
        } catch (Exception e) {
            error = new GlideException("Failed to load " + model, e);
        }
        Bitmap result = bitmap;
        GlideException failure = error;
        Runnable deliver = () -> deliver(result, failure);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            glide.mainHandler.post(deliver);
        }
    }

    private void deliver(Bitmap bitmap, GlideException error) {
        if (target != null) {
            synchronized (glide.targets) {
                // An earlier request for the same view keeps running here, and only its result is
                // dropped. Glide cancels the earlier request when into() is called again.
                if (glide.targets.get(target) != this) {
                    return;
                }
                glide.targets.remove(target);
            }
            if (bitmap != null) {
                target.setImageBitmap(bitmap);
            }
        }
        // The listener runs after the view is already set and cannot stop it. Glide calls
        // onResourceReady first and, when it returns true, leaves the target alone.
        if (listener != null) {
            if (bitmap != null) {
                listener.onResourceReady(bitmap);
            } else {
                listener.onLoadFailed(error);
            }
        }
    }

    private Bitmap decode() throws IOException {
        Context context = glide.context;
        Uri uri;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else {
            String s = model.toString();
            uri = s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
        }
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            Bitmap bitmap = decodeBytes(glide.registry.fetch(uri.toString()));
            return bitmap != null ? bitmap : videoFrame(null, uri.toString());
        }
        // A local image is decoded in two passes (size, then sampled pixels); anything else is read as a video.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri, scheme)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return videoFrame(uri, null);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        try (InputStream in = open(context, uri, scheme)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static InputStream open(Context context, Uri uri, String scheme) throws IOException {
        if (scheme.equals("file")) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        return in;
    }

    private Bitmap decodeBytes(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private Bitmap videoFrame(Uri uri, String url) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(glide.context, uri);
            } else {
                retriever.setDataSource(url, new HashMap<>());
            }
            return retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            throw new IOException("Not an image or video: " + (uri != null ? uri : url), e);
        } finally {
            retriever.release();
        }
    }

    /** Halves the size until it fits the view (or MAX_SIDE when the view has no size yet). */
    private int sampleSize(int width, int height) {
        int maxW = target != null && target.getWidth() > 0 ? target.getWidth() : MAX_SIDE;
        int maxH = target != null && target.getHeight() > 0 ? target.getHeight() : MAX_SIDE;
        int sample = 1;
        while (width / (sample * 2) >= maxW && height / (sample * 2) >= maxH) {
            sample *= 2;
        }
        while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
