package app.work.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import app.runner.MultiTaskRunnable;
import app.video.VideoLoaderListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One holder under several roles, chosen by the constructor: the video loader's executor
 * (kind 21), the premium and coin store (kind 19), a download's owner and file name, a media
 * session, and the task executor of the work constraint trackers. {@link #executor} always runs
 * its tasks on the main thread.
 */
public final class ExecutorHolder {
    public static final String PREFS = "whatsapp_pref";

    public final int kind;
    public final Object executor = new MainThreadExecutor();
    public Object context;
    public Object activity;
    public Object fileName;
    public Object preferences;
    public Object service;
    public Object impl;

    /** Runs each task on the main thread. */
    public static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    }

    public ExecutorHolder(Object owner) {
        this.kind = 0;
        this.activity = owner;
    }

    public ExecutorHolder(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        app.core.AppContextHolder.appContext = context.getApplicationContext();
    }

    public ExecutorHolder(Activity activity, String fileName) {
        this.kind = 1;
        this.activity = activity;
        this.context = activity;
        this.fileName = fileName;
    }

    public ExecutorHolder(Context context, MediaSessionParams params) {
        this.kind = 2;
        this.context = context;
        this.impl = new MediaSessionCompat(context, params == null ? "VideoService" : params.tag);
    }

    /** Scans the device videos on this holder's own thread; the listener hears on the main thread. */
    public void fetchVideos(VideoLoaderListener listener) {
        if (service == null) {
            service = Executors.newSingleThreadExecutor();
        }
        ((ExecutorService) service).execute(new MultiTaskRunnable(this, listener, (Context) context));
    }

    public long getLong(String key, long defaultValue) {
        return ((SharedPreferences) preferences).getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        ((SharedPreferences) preferences).edit().putLong(key, value).apply();
    }

    public void setPremium(int premium) {
        ((SharedPreferences) preferences).edit().putInt("Premium", premium).apply();
    }

    public int getCoins() {
        return ((SharedPreferences) preferences).getInt("coins", 0);
    }

    public void setCoins(int coins) {
        ((SharedPreferences) preferences).edit().putInt("coins", coins).apply();
    }

    public void setCallback(MediaSessionCompat.Callback callback, Handler handler) {
        ((MediaSessionCompat) impl).setCallback(callback, handler);
    }
}
